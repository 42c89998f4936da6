/*
 * Shows the fares of a UnitList as a vertical, drag-reorderable list. A floating add icon opens a
 * dialog where the user picks the fare type for the editor. injectView builds the layout, binds a
 * FaresAdapter, stores the interactor's version and attaches a FareTouchCallback through an
 * ItemTouchHelper. onResume calls the adapter's update when the stored version differs from the
 * current one, and again whenever a FaresChangedEvent arrives, so edits made in FFareEditor show
 * up in the list.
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
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.FaresChangedEvent
import taxo.base.EFareType
import taxo.base.UnitList
import taxo.base.fragmentLayout
import taxo.base.iconView
import taxo.base.recyclerView
import taxo.base.textViewMain
import taxo.base.workButtonWithQView
import app.strings.ThemeValues

class FFareList(val faresInteractor: UnitList, val config: AppConfig) :
	BaseFragment(BaseSingletone.strings.faresLabel()) {
	lateinit var vRecyclerView: RecyclerView
	private var adapter: FaresAdapter? = null
	/**
	 * Version of faresInteractor that the adapter last showed. onResume compares it with the live
	 * version, and it is 0 until injectView sets it.
	 */
	var lastVersion :Long = 0

	override fun injectView(layout: FrameLayout) {
		layout.fragmentLayout {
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
					// Let the user pick the type of the new fare
					showDialog {
						textViewMain(BaseSingletone.strings.newFareTitle) {
							gravity = Gravity.CENTER
						}
						workButtonWithQView(BaseSingletone.strings.fareAnyTitle, BaseSingletone.strings.fareAnyDescription) {
							// Each of the three buttons passes null for the fare plus its own
							// EFareType. The same interactor and config go to the editor as to
							// this list.
							activity?.pushFragment(FFareEditor(null, EFareType.ANY, faresInteractor, config))
						}
						workButtonWithQView(BaseSingletone.strings.fareByTimeTitle, BaseSingletone.strings.fareByTimeDescription) {
							activity?.pushFragment(FFareEditor(null, EFareType.BY_TIME, faresInteractor, config))
						}
						workButtonWithQView(BaseSingletone.strings.fareByDistanceTitle, BaseSingletone.strings.fareByDistanceDescription) {
							activity?.pushFragment(FFareEditor(null, EFareType.BY_DISTANCE, faresInteractor, config))
						}
					}
				}

				lparams {
					width = wrapContent
					height = wrapContent
					setMargins(0, 0, dip(20), dip(20))
					gravity = Gravity.BOTTOM or Gravity.RIGHT
				}
			}

		}

		adapter = FaresAdapter(faresInteractor, config)
		 // Recorded right after the adapter is built, so the first onResume finds no difference
		 // unless the fares changed in between.
		 lastVersion = faresInteractor.version
		// `activity!!` throws if no activity is attached when the view is injected.
		vRecyclerView.layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
		vRecyclerView.adapter = adapter
		// Drag gestures on list rows are handled by FareTouchCallback, which receives this
		// fragment.
		val touchCallback = FareTouchCallback(this)
		val itemTouchHelper = ItemTouchHelper(touchCallback)
		itemTouchHelper.attachToRecyclerView(vRecyclerView)
	}

	override fun onResume() {
		super.onResume()
		// Refresh the list if it changed while the screen was hidden
		if(lastVersion != faresInteractor.version) {
			adapter?.update()
			lastVersion = faresInteractor.version
		}
		// Updating the adapter and storing the version together keeps the onResume check from
		// repeating the update.
		subscriptions.subscribe(FaresChangedEvent::class) {
			adapter?.update()
			lastVersion = faresInteractor.version
		}}

	companion object {
		/**
		 * Exposes the private adapter to code outside the class. It is null until injectView runs.
		 */
		fun adapterOf(list: FFareList) = list.adapter
	}
}
