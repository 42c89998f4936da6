/*
 * Abstract base fragment for details screens, passing title and back-button flag to BaseFragment.
 */
package taxo.disp

import taxo.base.BaseFragment

abstract class BaseDetailsScreen(title:String, showBackButton:Boolean) : BaseFragment(title, showBackButton)
