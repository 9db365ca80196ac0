/*
 * Decoder's Factory builds a Decoder from a SourceResult or returns null, and decode may yield
 * null.
 */
package coil.decode

import coil.ImageLoader
import coil.fetch.SourceResult
import coil.request.Options

public interface Decoder {
    public suspend fun decode(): DecodeResult?

    public interface Factory {
        public fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder?
    }
}
