/*
 * Identity transcoder that TranscoderRegistry returns when the source class already fits the
 * target; transcode hands back the same resource unchanged.
 */
package transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    private static final UnitTranscoder<?> instance = new UnitTranscoder();

    public static UnitTranscoder getInstance() {
        return instance;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
