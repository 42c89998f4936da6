/*
 * Adds six preview rows to the palette editor, one per theme colour, each drawn in the colours it
 * stands for. Tapping a row opens the editor's colour picker, starting from the theme's value. On
 * OK the chosen colour is written into editor.palitra, and a new PalitraEditor with that same
 * palette and save listener replaces the screen. Edits build up in the shared palitra object until
 * the save listener receives it.
 */
package taxo.base.ui.settings

import taxo.base.BaseSingletone
import taxo.base.clickableDetailRow
import app.strings.Theme

class PalitraSaveLayout(
    val theme: Theme,
    val editor: PalitraEditor
): (org.jetbrains.anko._LinearLayout) -> Unit {
    override fun invoke(layout: org.jetbrains.anko._LinearLayout) {
        // Background row: it has no sample text and uses the background for both colours, so it
        // shows the colour alone.
        layout.clickableDetailRow(
            BaseSingletone.strings.backgroundColor,
            "",
            theme.background(),
            theme.background()
        ) {
            // The picker starts from theme.background(), the same value this row previews.
            editor.showColorPickerDialog({
                editor.palitra.setBackground(it)
                // Reopen the editor so the rows show the new colour
                editor.activity?.replaceFragment(PalitraEditor(editor.palitra, editor.onSaveListener))
            }, theme.background())
        }
        layout.clickableDetailRow(
            BaseSingletone.strings.textColor,
            "12345",
            theme.background(),
            theme.text()
        ) {
            editor.showColorPickerDialog({
                editor.palitra.setText(it)
                // If activity is null, the palette still changes but the screen is not rebuilt.
                editor.activity?.replaceFragment(PalitraEditor(editor.palitra, editor.onSaveListener))
            }, theme.text())
        }
        layout.clickableDetailRow(
            BaseSingletone.strings.secondaryTextColor(),
            "12345",
            theme.background(),
            theme.secondaryText()
        ) {
            editor.showColorPickerDialog({
                editor.palitra.setSecondaryText(it)
                editor.activity?.replaceFragment(PalitraEditor(editor.palitra, editor.onSaveListener))
            }, theme.secondaryText())
        }
        // Dashes as sample text show the divider colour over the background.
        layout.clickableDetailRow(
            BaseSingletone.strings.dividerColor,
            "---------",
            theme.background(),
            theme.divider()
        ) {
            editor.showColorPickerDialog({
                editor.palitra.setDivider(it)
                editor.activity?.replaceFragment(PalitraEditor(editor.palitra, editor.onSaveListener))
            }, theme.divider())
        }
        // The alternate and accent rows preview the normal text colour over their own background.
        layout.clickableDetailRow(
            BaseSingletone.strings.altBackgroundColor(),
            "12345",
            theme.altBackground(),
            theme.text()
        ) {
            editor.showColorPickerDialog({
                editor.palitra.setAltBackground(it)
                editor.activity?.replaceFragment(PalitraEditor(editor.palitra, editor.onSaveListener))
            }, theme.altBackground())
        }
        layout.clickableDetailRow(
            BaseSingletone.strings.accentBackgroundColor(),
            "12345",
            theme.accentBackground(),
            theme.text()
        ) {
            editor.showColorPickerDialog({
                editor.palitra.setAccentBackground(it)
                editor.activity?.replaceFragment(PalitraEditor(editor.palitra, editor.onSaveListener))
            }, theme.accentBackground())
        }
    }
}
