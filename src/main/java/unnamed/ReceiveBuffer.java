package unnamed;

import java.util.Vector;

/**
 * A receive buffer that is able to find and extract valid frames from an incoming stream.
 */
public class ReceiveBuffer {
	public final int minFrameSize;	//<Minimal required size of a frame in bytes.
	public final int maxFrameSize;	//<Maximal allowed size of frames to be received in bytes.
	
	public final int payloadOffset;	//<Frame payload offset, relative to beginning of frame.
	public final int trailerOffset;	//<Frame identifier offset, relative to beginning of frame.
	public final int lengthOffset;	//<Length field offset, relative to beginning of frame.
	public final int typeOffset;	//< Type offset, relative to the beginning of the frame.
	
	public int frameStart;
	public int frameLength;
	public int index;
	public boolean ready;
	
	public Vector<Integer> buffer;
	
	public ReceiveBuffer() {
		
		minFrameSize = 11;
		maxFrameSize = 300;
		
		payloadOffset = 3+5;
		trailerOffset = 4+3;
		
		lengthOffset = 4;
		typeOffset = 3;
		
		this.frameStart = 0;
		this.frameLength = 0;
		this.index = 0;
		
		this.ready = false;
		
		
		buffer = new Vector<Integer>();
	}
	
	public int toUnsignedByte(byte value){
		int val = value;
		
		// Maps a negative byte to 128..255, so -1 becomes 255.
		if(val < 0){
			val &= 0x7F;
			val |= (1 << 7);
		}
		
		return val;
	}
	
	public void onSync() {	}
	public void clear(){
		buffer = new Vector<Integer>();
	}
	/**
	 * Only valid after findFrame returned 1; the frame is removed from the buffer.
	 */
	public int[] extractPayload(){
		// Cut frame.
		int[] frame = copyRange( frameStart, frameLength );
		removeRange( frameStart, frameLength );
		// Compute payload length.
		int payloadLength = (frame[lengthOffset+1] << 8) | frame[lengthOffset];
		// Copy payload into newly allocated result array.
		int[] payload = new int[payloadLength];
		System.arraycopy(frame, payloadOffset, payload, 0, payloadLength);
		return payload;
	}
	
	public void onFrameEnd(){
		
	}
	public boolean getReady(){
		return this.ready;
	}
	public void append(byte b) {
		buffer.add(toUnsignedByte(b));
	}

	public void removeRange(int start, int length){
		for(int i = 0; i < length; i++){
			// Later elements shift down, so the same index is removed each time.
			buffer.remove(start);
		}
	}
	public boolean isValidFrame(int start, int length){
		// Check header and end marker.
		int preamble;
		int fidentifier;
		int trailer;
		
		try{
			preamble = buffer.elementAt(start);
			fidentifier = buffer.elementAt(start+6);
			// A range past the end of the buffer counts as invalid.
			trailer = buffer.elementAt(start+length-1);
		} catch(Exception e){
			e.printStackTrace();
			return false;
		}
		
		return (preamble == 0x68) && (fidentifier == 0x68) && (trailer == 0x16);
	}
	public void setReady(boolean ready){
		this.ready = ready;
	}
	public int findFrame(int type, int fid){
		
		int bufLen = buffer.size();
		if( bufLen < minFrameSize ) return 0;
		
		
		for(int i = 0; i <= bufLen-minFrameSize+1; i++ ){
			int preamble;
			int fidentifier;
			int ftype;
			
			// Check frame header at current position.
			try{
				preamble = buffer.elementAt(i);
				
				fidentifier = buffer.elementAt(i+6);
				ftype = buffer.elementAt(i+typeOffset);
				
				// Both 0x68 markers, the type byte and the byte at trailerOffset must match before
				// the length field is used.
				if( (preamble != 0x68) || (fidentifier != 0x68) || (ftype != type) || (buffer.elementAt(i+trailerOffset) != fid) ) continue;
				
			} catch(Exception e){
				// An out-of-range read ends the whole search with 0, not just this position.
				return 0;
			}
			
			// Little-endian length plus 10 framing bytes: 0x05 0x00 gives a 15-byte frame with the
			// payload at offsets 8..12.
			int length = buffer.elementAt(i+lengthOffset)|(buffer.elementAt(i+lengthOffset+1) << 8);
			length += 10;
			
			//Check rest of the frame.
			if( !((i+length) <= buffer.size() ) ) continue;
			
			if (isValidFrame(i,length)) {
				frameStart = i;
				frameLength = length;
				return 1;
			}
		}
		
		return 0;
	}
	
	public int[] copyRange(int start, int length){
		int[] range = new int[length];
		
		for(int i = 0; i < length; i++){
			range[i] = buffer.elementAt(start+i);
		}
		
		return range;
	}
	
}
