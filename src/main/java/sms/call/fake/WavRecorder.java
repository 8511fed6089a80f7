/*
 * Records the microphone to a WAV file when called in a fixed order: setOutputFile, prepare,
 * start, stopRecording, release. prepare writes a placeholder header, and the recording thread
 * appends raw samples after it, counting them in dataSize. stopRecording joins that thread before
 * rewriting the header with the final sizes.
 */
package sms.call.fake;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The voice recorder: records the microphone with AudioRecord (16-bit PCM, mono) on its own thread
 * into a WAV file, whose RIFF header gets its sizes when recording stops.
 */
class WavRecorder implements Runnable {

	static final int SAMPLE_RATE = 44100;

	/**
	 * getMinBufferSize returns a negative error code for unsupported settings, and the 4096-byte
	 * floor covers that case too; 4096 bytes hold about 46 ms of sound at 88200 bytes a second.
	 */
	private final int bufferSize = Math.max(4096, AudioRecord.getMinBufferSize(SAMPLE_RATE,
			AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
	private String outputFile;
	private AudioRecord audioRecord;
	private RandomAccessFile wavFile;
	private Thread recordThread;
	/**
	 * Volatile so the recording thread sees the false written by stopRecording and leaves its
	 * loop.
	 */
	private volatile boolean recording = false;
	/**
	 * Counts the sample bytes after the 44-byte header. Only the recording thread adds to it, and
	 * stopRecording reads it after joining that thread.
	 */
	private int dataSize = 0;

	/**
	 * The argument asks for a compressed recorder; only the uncompressed WAV one exists.
	 */
	static WavRecorder getInstance(boolean compressed) {
		return new WavRecorder();
	}

	void setOutputFile(String path) {
		outputFile = path;
	}

	/** Opens the output file, making its folder when missing, and the microphone. */
	void prepare() {
		try {
			File file = new File(outputFile);
			file.getParentFile().mkdirs();
			wavFile = new RandomAccessFile(file, "rw");
			// Truncates any older file, so a shorter recording leaves no stale tail.
			wavFile.setLength(0);
			dataSize = 0;
			// Reserves the 44 header bytes with zero sizes and leaves the file position at 44,
			// where the samples begin.
			writeHeader();
		} catch (IOException e) {
			Log.e("WavRecorder", "cannot open " + outputFile, e);
		}
		// Created even when the file failed to open; run then reads samples but writes none,
		// because wavFile is null.
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
	}

	void start() {
		// Set before the thread starts so that its loop does not exit at once.
		recording = true;
		audioRecord.startRecording();
		recordThread = new Thread(this);
		recordThread.start();
	}

	/** Copies the microphone's samples into the file until recording stops. */
	@Override
	public void run() {
		byte[] buffer = new byte[bufferSize];
		while (recording) {
			int read = audioRecord.read(buffer, 0, buffer.length);
			if (read > 0 && wavFile != null) {
				try {
					wavFile.write(buffer, 0, read);
					dataSize += read;
				} catch (IOException e) {
					Log.e("WavRecorder", "cannot write " + outputFile, e);
					// A failed write ends the loop, and the bytes written so far still get a
					// matching header at stop.
					recording = false;
				}
			}
		}
	}

	/** Stops the recording and writes the sizes into the header. */
	void stopRecording() {
		recording = false;
		try {
			// Waits out the read in progress, at most one buffer, so dataSize is final before the
			// header is rewritten.
			recordThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		audioRecord.stop();
		try {
			if (wavFile != null) {
				writeHeader();
				wavFile.close();
				wavFile = null;
			}
		} catch (IOException e) {
			Log.e("WavRecorder", "cannot finish " + outputFile, e);
		}
	}

	void release() {
		audioRecord.release();
	}

	private void writeHeader() throws IOException {
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size counts everything after its own 8 bytes, which is 36 header bytes plus the
		// data; 88200 data bytes give 88236.
		header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
		// fmt chunk: PCM, one channel, 16 bits a sample.
		header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
		// Byte rate is 44100 × 2 = 88200 and block align is 2, from one channel of 2-byte samples.
		header.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
		header.put("data".getBytes()).putInt(dataSize);
		wavFile.seek(0);
		wavFile.write(header.array());
	}
}
