/*
 * Passing this object as a callback sends the fragment back.
 */
package taxo.disp.home

class CompanyDetailsOnFragmentReadyLambda(private val fragment: FCompanyDetails) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateBack()
    }
}
