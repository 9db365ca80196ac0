// Stand-in for the stream decoder's end-of-input exception, which is not in the tree; only
// unnamed.BlockStreamProcessor throws and catches it.
package Decoder;

public class CEStreamExhausted extends java.io.IOException {
}
