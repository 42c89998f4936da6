/*
 * Shows the entries of an ItemList as a vertical, drag-reorderable list, with an add icon floating
 * in the bottom-right corner. injectView builds the layout, binds a DopAdapter to the list,
 * records the interactor's version and attaches the touch helper. onResume calls the adapter's
 * update when the stored version differs from the current one, and also on every DopsChangedEvent.
 */
package taxo.base.ui.settings

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.AppConfig
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.DopsChangedEvent
import taxo.base.ItemList
import taxo.base.fragmentLayout
import taxo.base.iconView
import taxo.base.recyclerView
import app.strings.ThemeValues

/**
 * Screen listing the entries of dopsInteractor; the add icon opens FDopEditor with null, so it
 * starts an empty entry.
 */
class FDopsList(val dopsInteractor: ItemList, val config: AppConfig) :
	BaseFragment(BaseSingletone.strings.dopsLabel()) {
	private var adapter: DopAdapter? = null
	lateinit var vRecyclerView: RecyclerView
	/**
	 * Version of dopsInteractor that the adapter last showed. It stays 0 until injectView copies
	 * the real value.
	 */
	var lastVersion :Long = 0

	override fun injectView(layout: FrameLayout) {
		layout.fragmentLayout {
			frameLayout {

				vRecyclerView = recyclerView {
					clipChildren = true
					clipToPadding = false
					scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
					isVerticalScrollBarEnabled = true
				}

				iconView("\uE633") {
					textSize = ThemeValues.scaleMedium
					textColor = ThemeValues.iconColor
					gravity = Gravity.CENTER
					setOnClickListener {
						activity?.pushFragment(FDopEditor(null, config, dopsInteractor))
					}

				}.lparams {
					width = wrapContent
					height = wrapContent
					// The list and the icon share one frameLayout, and FrameLayout draws later
					// children on top. So the icon sits over the list, 20dp in from the bottom and
					// right edges.
					setMargins(0, 0, dip(20), dip(20))
					gravity = Gravity.BOTTOM or Gravity.RIGHT
				}
			}.lparams(matchParent, matchParent)
		}

		adapter = DopAdapter(dopsInteractor, config)
		// Taken at binding time, so onResume only updates the adapter when the version has moved
		// since then.
		lastVersion = dopsInteractor.version
		// `activity!!` throws if the fragment is not attached, so injectView must run while an
		// activity exists.
		vRecyclerView.layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
		vRecyclerView.adapter = adapter
		// Drags to reorder go through DopsTouchCallback, which receives this fragment.
		val touchCallback = DopsTouchCallback(this)
		val itemTouchHelper = ItemTouchHelper(touchCallback)
		itemTouchHelper.attachToRecyclerView(vRecyclerView)


	}

	override fun onResume() {
		super.onResume()
		// Refresh the list if it changed while the screen was hidden
		if(lastVersion != dopsInteractor.version) {
			adapter?.update()
			lastVersion = dopsInteractor.version
		}
		// Each event refreshes the adapter and stores the new version, so the next onResume check
		// does not refresh a second time.
		subscriptions.subscribe(DopsChangedEvent::class) {
			adapter?.update()
			lastVersion = dopsInteractor.version
		}
	}

	companion object {
		/**
		 * Gives code outside the class the private adapter. It returns null before injectView has
		 * run.
		 */
		fun adapterOf(list: FDopsList) = list.adapter
	}
}
