/*
 * Supplies the body of a Single<Boolean> that saves company data of a DispatchState through
 * FirebaseRepository. Kind 0 saves dops, and any other kind saves fares.
 */
package taxo.disp.firebase;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import taxo.disp.DispatchState;

public final class CompanyFaresDopsSubscriber implements SingleOnSubscribe<Boolean> {

    public final DispatchState source;
    public final int kind;

    public CompanyFaresDopsSubscriber(DispatchState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        // The emitter is only handed on, so the repository call must signal success or error; each
        // subscription repeats the save.
        switch (this.kind) {
            case 0:
                FirebaseRepository.saveCompanyDops(this.source, emitter);
                break;
            default:
                FirebaseRepository.saveCompanyFares(this.source, emitter);
                break;
        }
    }

}
