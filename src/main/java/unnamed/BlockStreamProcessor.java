package unnamed;

import Decoder.CEStreamExhausted;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

/**
\brief Generic block-wise processing of byte streams.

This class defines an abstract framework for processing byte streams in a
block-by-block manner.

A setup function, as well as a shutdown function can be overridden.

The length of each frame is determined by nextBlockSize(), which defaults to
getHeaderSize(). Each frame is split into blocks of at most getBlockSize() bytes,
each of which is handed to writeBlock(). Processing ends when writeBlock()
throws a ::CEStreamExhausted exception.
*/
public abstract class BlockStreamProcessor {
	public abstract int getHeaderSize();
	public abstract int getBlockSize();
	/**
	\brief Reads from input stream into a byte buffer.

	This function tries to read the number of bytes as requested in /p size.
	If the EOF is encountered, the number of bytes read so far is returned.

	size must be lower-equal to the size of the buffer or else undefinied behavior is the result.

	\return The number of bytes read or -1 if the stream is terminated.
	*/
	public int readBlock( InputStream in, byte buf[], int off, int size ) throws IOException {
		// Returns -1 only when no byte was read, and a partial count otherwise. The caller must
		// ensure off+size fits in buf.
		for( int i = 0; i < size; i++ ){
			int next = in.read();

			if( next == -1 ){
				// end of stream.
				return (i == 0)?-1:i;
			}

			buf[i+off] = (byte)next;
		}
		return size;
	}

	/** Processes a block of the given size. The default implementation signals the end of the stream. */
	public void writeBlock( PushbackInputStream in, OutputStream out, int size ) throws IOException {
		throw new CEStreamExhausted();
	}

	/** Automatically called before transcoding streams. */
	public void onStart( PushbackInputStream in, OutputStream out ) {

	}
	/** Automatically called after the input stream has run dry. */
	public void onEnd( PushbackInputStream in, OutputStream out ) {

	}
	/** Override in order to specify lengths. */
	public int nextBlockSize( PushbackInputStream in, OutputStream out ) {
		return getHeaderSize();
	}
	/** Override in order to provide functionality. */
	public void onBlockEnd( PushbackInputStream in, OutputStream out ) {

	}



	/** Transcodes the input stream to the output stream.
	 * 	Block sizes are supplied by the user.
	*/
	public void transcode( InputStream in, OutputStream out ) throws IOException {
		// The default pushback buffer holds one byte, so writeBlock can unread at most one byte.
		PushbackInputStream blockIn = new PushbackInputStream( in );

		this.onStart(blockIn, out);

		try {
			// The only normal exit is CEStreamExhausted from writeBlock; any other IOException
			// propagates without onEnd being called.
			while(true){
				int frameLength = nextBlockSize(blockIn, out);
				int i = 0;
				// Splits a frame into full blocks plus a remainder: frameLength 10 with block size
				// 4 writes 4, 4, 2, and frameLength 8 writes 4, 4.
				for(; (i+getBlockSize()) < frameLength; i += getBlockSize() ){
					this.writeBlock(blockIn, out, getBlockSize());
					getBlockSize();
				}

				if( i + getBlockSize() == frameLength ){
					this.writeBlock(blockIn, out, getBlockSize());
					getBlockSize();
				} else {
					// Also reached when frameLength is below the block size, including 0, which
					// calls writeBlock with that length.
					this.writeBlock(blockIn, out, frameLength - i);
				}
				this.onBlockEnd(blockIn, out);
			}
		} catch( CEStreamExhausted e ){
		    /** no more blocks to process. */
		    onEnd( blockIn, out );
		}
	}

	/** Transcodes a string into a ByteBuffer.
	 * 	\param in Input string.
	*/
	public ByteBuffer streamToBuffer( String in ) throws IOException {
		// Wraps the transcoded array directly.
		return ByteBuffer.wrap(stringToBytes(in));
	}
	public ByteBuffer streamToBuffer( InputStream in ) throws IOException {
		return ByteBuffer.wrap(streamToBytes(in));
	}

	/**
	 * Transcodes the low bytes of a String's characters into a byte array.
	 * @param in The string.
	 * @return The transcoded bytes.
	 * @throws IOException
	 */
    public byte[] stringToBytes( String in ) throws IOException {
      byte[] bytes = new byte[in.length()];
      // This getBytes overload keeps only the low 8 bits of each char, so U+0141 becomes 0x41.
      in.getBytes(0,in.length(),bytes,0);
      ByteArrayInputStream input  = new ByteArrayInputStream( bytes );
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      this.transcode(input, output);
      return output.toByteArray();
    }
    public byte[] streamToBytes( InputStream in ) throws IOException {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      this.transcode(in, output);
      return output.toByteArray();
    }
}
