package taxo.disp.firebase;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import taxo.disp.Driver;

/**
 * Each subscription runs the write again, so resubscribing repeats it. T is Boolean for the
 * updates and String (the new driver's key) for an add.
 */
public final class DriverSingleSubscriber<T> implements SingleOnSubscribe<T> {

    public final String companyId;
    public final Driver driver;
    public final int kind;

    public DriverSingleSubscriber(String companyId, Driver driver, int kind) {
        this.kind = kind;
        this.companyId = companyId;
        this.driver = driver;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void subscribe(SingleEmitter<T> emitter) {
        // Kind 0 updates dops, 1 updates fares, and any other value adds the driver. The emitter is
        // only passed on, so the called method must signal success or error.
        switch (this.kind) {
            case 0:
                FirebaseRepository.updateDriverDops(this.companyId, this.driver, (SingleEmitter) emitter);
                break;
            case 1:
                FirebaseRepository.updateDriverFares(this.companyId, this.driver, (SingleEmitter) emitter);
                break;
            default:
                FirebaseRepository.addDriver(this.companyId, this.driver, (SingleEmitter) emitter);
                break;
        }
    }

}
