package taxo.disp.home

class CompanyDetailsOnFragmentReadyLambda(private val fragment: CompanyDetailsFragment) : Function0<Unit> {
    /**
     * The fragment closes as soon as it reports ready.
     */
    override fun invoke() {
        fragment.navigateBack()
    }
}
