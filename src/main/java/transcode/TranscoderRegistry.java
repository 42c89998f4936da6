/*
 * Keeps an ordered list of transcoders keyed by source and target class, and answers every call
 * under the instance lock. The get method returns the identity UnitTranscoder when no conversion
 * is needed; otherwise it returns the first registered entry whose source accepts fromClass and
 * whose target fits toClass. The getTranscodeClasses method lists the distinct target classes such
 * a lookup could reach.
 */
package transcode;

import java.util.ArrayList;

public final class TranscoderRegistry {
    private final ArrayList<Entry> entries = new ArrayList<Entry>();

    public synchronized <Z, R> void register(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
        this.entries.add(new Entry<Z, R>(fromClass, toClass, transcoder));
    }

    public synchronized <Z, R> ResourceTranscoder<Z, R> get(Class<Z> fromClass, Class<R> toClass) {
        // When toClass is a supertype of fromClass, for example Bitmap to Object, no entry is
        // consulted.
        if (toClass.isAssignableFrom(fromClass))
            return UnitTranscoder.getInstance();

        for(Entry entry : this.entries) {
            // Registration order decides ties, so the earliest matching entry wins.
            if (!entry.fromType.isAssignableFrom(fromClass) || !toClass.isAssignableFrom(entry.toType))
                continue;
            //noinspection unchecked
            return (ResourceTranscoder<Z, R>) entry.transcoder;
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to " + toClass);
    }

    public synchronized ArrayList getTranscodeClasses(Class fromClass, Class toClass) {
        ArrayList result = new ArrayList();
        if (toClass.isAssignableFrom(fromClass)) {
            result.add(toClass);
            return result;
        }
        for (TranscoderRegistry.Entry<?, ?> entry : this.entries) {
            // The contains check skips target classes already listed, so two entries that both end
            // at byte[] add it once.
            if (!entry.fromType.isAssignableFrom(fromClass) || !toClass.isAssignableFrom(entry.toType) || result.contains(entry.toType))
                continue;
            result.add(entry.toType);
        }
        return result;
    }

    private static final class Entry<Z, R> {
        final Class<Z> fromType;
        final Class<R> toType;
        final ResourceTranscoder<Z, R> transcoder;

        Entry(Class<Z> fromType, Class<R> toType, ResourceTranscoder<Z, R> transcoder) {
            this.fromType = fromType;
            this.toType = toType;
            this.transcoder = transcoder;
        }
    }

}
