package taxo.disp.firebase;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import taxo.disp.Driver;

/**
 * Each subscription runs the write again, so resubscribing repeats it.
 */
public final class DriverSingleSubscriber implements SingleOnSubscribe {

    public final String sessionId;
    public final Driver driver;
    public final int kind;

    public DriverSingleSubscriber(String sessionId, Driver driver, int kind) {
        this.kind = kind;
        this.sessionId = sessionId;
        this.driver = driver;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Kind 0 updates ops, 1 updates fares, and any other value adds the driver. The emitter is
        // only passed on, so the called method must signal success or error.
        switch (this.kind) {
            case 0:
                FirebaseRepository.updateDriverOps(this.sessionId, this.driver, emitter);
                break;
            case 1:
                FirebaseRepository.updateDriverFares(this.sessionId, this.driver, emitter);
                break;
            default:
                FirebaseRepository.addDriver(this.sessionId, this.driver, emitter);
                break;
        }
    }

}
