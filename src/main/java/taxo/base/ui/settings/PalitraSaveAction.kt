/*
 * Leaves the editor, then hands its palette to the save listener.
 */
package taxo.base.ui.settings

class PalitraSaveAction(
    val editor: PalitraEditor
): () -> Unit {
    override fun invoke() {
        editor.navigateBack()
        editor.onSaveListener(editor.palitra)
    }
}
