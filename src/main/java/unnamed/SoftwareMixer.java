/*
 * Plays mixed audio through a Java Sound SourceDataLine as signed 16-bit little-endian PCM. attach
 * or initComponent fixes the AudioFormat and a one-block byte buffer, and a resize entry such as
 * allocate then opens a line sized in frames. onBlockReady takes 256 frames from the inherited int
 * buffer, saturates them at 24 bits and writes them. paused gates both sides: the hooks taking an
 * immediate flag either close the line or flush it and set paused, and the resize entries reopen
 * only while paused is set or no line exists. When a mixer name contains soundmax, every flush
 * also closes and reopens the line.
 */
package unnamed;

import java.awt.Component;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;

public class SoftwareMixer extends AudioMixer {

   /**
    * Set when any installed mixer's name contains soundmax, in any case. writeOutput and its
    * copies then reopen the line after each flush. Scans never clear it; only the constructor
    * does.
    */
   boolean soundMaxMixer;
   AudioFormat audioFormat;
   /**
    * Line size in frames, as last opened successfully. The line's byte buffer is this value
    * shifted by 1 for mono or by 2 for stereo.
    */
   int bufferSize;
   /**
    * While this is true, blocks are not written and flushes are skipped. The resize entries may
    * only reopen an existing line in this state.
    */
   boolean paused = false;
   /**
    * One block of 256 frames in bytes: 512 for mono and 1024 for stereo, at two bytes per channel
    * sample.
    */
   byte[] lineBuffer;
   SourceDataLine sourceLine;

   @Override
   int getBufferSize() {
      // available() counts free bytes, and shifting by the frame size turns that into frames, so
      // the result is the frames still queued. Stereo with bufferSize 2048 and 4096 free bytes
      // gives 2048 - 1024 = 1024.
      return bufferSize - (sourceLine.available() >> (stereo ? 2 : 1));
   }

   @Override
   void attach(Component component) {
      Mixer.Info[] mixerInfo = AudioSystem.getMixerInfo();
      if (mixerInfo != null) {
         Mixer.Info[] infos = mixerInfo;

         for (int i = 0; i < infos.length; ++i) {
            Mixer.Info info = infos[i];
            if (info != null) {
               String name = info.getName();
               // A case-insensitive substring match is enough; null entries and null names are
               // skipped.
               if (name != null && name.toLowerCase().indexOf("soundmax") >= 0) {
                  soundMaxMixer = true;
               }
            }
         }
      }

      // Signed 16-bit little-endian PCM at the inherited sampleRate, with one or two channels.
      audioFormat = new AudioFormat((float) sampleRate, 16, (stereo ? 2 : 1), true, false);
      lineBuffer = new byte[256 << (stereo ? 2 : 1)];
   }

   // Closes the line on a helper thread, waiting at most two seconds for it.
   boolean closeLine() {
      boolean closed = false;
      if (sourceLine != null) {
         Thread closer = new Thread(new StreamCloser(this));
         closer.start();

         try {
            closer.join(2000L);
         } catch (InterruptedException e) {
            if (sourceLine != null) {
               sourceLine = null;
               disableAndRelease();
            }

            // An interrupted wait still reports the line as closed.
            return true;
         } finally {
            // Runs on every path and leaves sourceLine null even if the helper thread has not
            // cleared it in time. disableAndRelease runs only when this block is the one clearing
            // it.
            if (sourceLine != null) {
               sourceLine = null;
               disableAndRelease();
            }

         }

         closed = true;
      }

      // False only when there was no line to close. Callers that reopen a line stop on false.
      return closed;
   }

   @Override
   int getCapacity() {
      return bufferSize - (sourceLine.available() >> (stereo ? 2 : 1));
   }

   @Override
   void onBlockReady() {
      if (!paused) {
         int count = 256;
         if (stereo) {
            count <<= 1;
         }

         // clamp to 24 bits and write the upper 16 bits little-endian
         for (int i = 0; i < count; ++i) {
            int sample = buffer[i];
            // Adding 2^23 maps the 24-bit range to 0..0xFFFFFF, so any higher bit that is set
            // means the sample is out of range.
            if ((sample + 8388608 & ~0xFFFFFF) != 0) {
               // Saturates by sign: positive overflow gives 8388607, and negative overflow gives
               // 8388607 ^ -1 = -8388608.
               sample = 8388607 ^ sample >> 31;
            }

            // Drops the low 8 bits: 0x123456 becomes the bytes 0x34 then 0x12, the 16-bit value
            // 0x1234.
            lineBuffer[i * 2] = (byte) (sample >> 8);
            lineBuffer[i * 2 + 1] = (byte) (sample >> 16);
         }

         // Writes count samples at two bytes each, 512 or 1024 bytes; SourceDataLine.write blocks
         // until all of them are queued.
         sourceLine.write(lineBuffer, 0, count << 1);
      }
   }

   /**
    * Same steps and return value as closeLine.
    */
   boolean closeLineSafely() {
      boolean closed = false;
      if (sourceLine != null) {
         Thread closer = new Thread(new StreamCloser(this));
         closer.start();

         try {
            closer.join(2000L);
         } catch (InterruptedException e) {
            if (sourceLine != null) {
               sourceLine = null;
               disableAndRelease();
            }

            return true;
         } finally {
            if (sourceLine != null) {
               sourceLine = null;
               disableAndRelease();
            }

         }

         closed = true;
      }

      return closed;
   }

   SoftwareMixer() {
      soundMaxMixer = false;
   }

   @Override
   void onResume(boolean immediate) {
      if (immediate) {
         // immediate drops the line outright, with no flush first.
         closeLine();
      } else {
         try {
            // Runs before paused is set, because writeOutput does nothing once paused is true. A
            // failed reopen is ignored, and output stays paused.
            writeOutput();
         } catch (LineUnavailableException e) {
         }

         paused = true;
      }

   }

   @Override
   void onTempoChange(int size) throws LineUnavailableException {
      if (sourceLine != null) {
         // Resizing a line that is still playing is refused; a hook that sets paused must run
         // first.
         if (!paused) {
            throw new IllegalStateException("");
         }

         // When the size is unchanged, the open line simply resumes without being reopened.
         if (size == bufferSize) {
            paused = false;
            return;
         }

         if (!closeLine()) {
            return;
         }
      }

      try {
         // Requests size frames as bytes: 1000 frames in stereo asks for a 4000-byte buffer.
         sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, size << (stereo ? 2 : 1)));
         sourceLine.open();
         sourceLine.start();
         // bufferSize and paused change only after the line has opened and started.
         bufferSize = size;
         paused = false;
      } catch (LineUnavailableException e) {
         // A size whose bitCount is not 1 is retried once, rounded by nextPowerOfTwo. Otherwise
         // output is left paused and the failure is passed on.
         if (Layer.bitCount(size, 258216821) != 1) {
            allocate(HashUtil.nextPowerOfTwo(size, 1421257645));
         } else {
            paused = true;
            throw e;
         }
      }

   }

   @Override
   int getMaxSize() {
      // Same count as getBufferSize.
      return bufferSize - (sourceLine.available() >> (stereo ? 2 : 1));
   }

   @Override
   void writeOutput() throws LineUnavailableException {
      if (!paused) {
         // flush discards audio still queued in the line.
         sourceLine.flush();
         if (soundMaxMixer) {
            if (!closeLine()) {
               return;
            }

            // Reopens the line at the current bufferSize, leaving paused false.
            sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, bufferSize << (stereo ? 2 : 1)));
            sourceLine.open();
            sourceLine.start();
         }

      }
   }

   @Override
   void onSuspend(boolean immediate) {
      // Same steps as onResume.
      if (immediate) {
         closeLine();
      } else {
         try {
            writeOutput();
         } catch (LineUnavailableException e) {
         }

         paused = true;
      }

   }

   @Override
   void onPause(boolean immediate) {
      // Same steps as onResume.
      if (immediate) {
         closeLine();
      } else {
         try {
            writeOutput();
         } catch (LineUnavailableException e) {
         }

         paused = true;
      }

   }

   @Override
   void onDestroy() {
      // Writes one block exactly as onBlockReady does; the line stays open.
      if (!paused) {
         int count = 256;
         if (stereo) {
            count <<= 1;
         }

         for (int i = 0; i < count; ++i) {
            int sample = buffer[i];
            if ((sample + 8388608 & ~0xFFFFFF) != 0) {
               sample = 8388607 ^ sample >> 31;
            }

            lineBuffer[i * 2] = (byte) (sample >> 8);
            lineBuffer[i * 2 + 1] = (byte) (sample >> 16);
         }

         sourceLine.write(lineBuffer, 0, count << 1);
      }
   }

   @Override
   void onStart() throws LineUnavailableException {
      // Same flush and reopen steps as writeOutput.
      if (!paused) {
         sourceLine.flush();
         if (soundMaxMixer) {
            if (!closeLine()) {
               return;
            }

            sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, bufferSize << (stereo ? 2 : 1)));
            sourceLine.open();
            sourceLine.start();
         }

      }
   }

   @Override
   void onRefill(boolean immediate) {
      // Same steps as onResume.
      if (immediate) {
         closeLine();
      } else {
         try {
            writeOutput();
         } catch (LineUnavailableException e) {
         }

         paused = true;
      }

   }

   @Override
   void onInit() throws LineUnavailableException {
      // Same flush and reopen steps as writeOutput.
      if (!paused) {
         sourceLine.flush();
         if (soundMaxMixer) {
            if (!closeLine()) {
               return;
            }

            sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, bufferSize << (stereo ? 2 : 1)));
            sourceLine.open();
            sourceLine.start();
         }

      }
   }

   @Override
   void onStop() throws LineUnavailableException {
      // Same flush and reopen steps as writeOutput.
      if (!paused) {
         sourceLine.flush();
         if (soundMaxMixer) {
            if (!closeLine()) {
               return;
            }

            sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, bufferSize << (stereo ? 2 : 1)));
            sourceLine.open();
            sourceLine.start();
         }

      }
   }

   @Override
   void onLevelChange(int size) throws LineUnavailableException {
      if (sourceLine != null) {
         // Follows onTempoChange step for step. Its retry keeps sourceLine as it stands rather
         // than clearing it, as allocate does.
         if (!paused) {
            throw new IllegalStateException("");
         }

         if (size == bufferSize) {
            paused = false;
            return;
         }

         if (!closeLine()) {
            return;
         }
      }

      try {
         sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, size << (stereo ? 2 : 1)));
         sourceLine.open();
         sourceLine.start();
         bufferSize = size;
         paused = false;
      } catch (LineUnavailableException e) {
         if (Layer.bitCount(size, -1473260923) != 1) {
            allocate(HashUtil.nextPowerOfTwo(size, -1160662765));
         } else {
            paused = true;
            throw e;
         }
      }

   }

   @Override
   void onPitchChange(int size) throws LineUnavailableException {
      if (sourceLine != null) {
         // Same steps as onTempoChange.
         if (!paused) {
            throw new IllegalStateException("");
         }

         if (size == bufferSize) {
            paused = false;
            return;
         }

         if (!closeLine()) {
            return;
         }
      }

      try {
         sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, size << (stereo ? 2 : 1)));
         sourceLine.open();
         sourceLine.start();
         bufferSize = size;
         paused = false;
      } catch (LineUnavailableException e) {
         if (Layer.bitCount(size, -1836187116) != 1) {
            allocate(HashUtil.nextPowerOfTwo(size, -1754809581));
         } else {
            paused = true;
            throw e;
         }
      }

   }

   @Override
   void onMixChange(int size) throws LineUnavailableException {
      if (sourceLine != null) {
         // Same steps as onTempoChange.
         if (!paused) {
            throw new IllegalStateException("");
         }

         if (size == bufferSize) {
            paused = false;
            return;
         }

         if (!closeLine()) {
            return;
         }
      }

      try {
         sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, size << (stereo ? 2 : 1)));
         sourceLine.open();
         sourceLine.start();
         bufferSize = size;
         paused = false;
      } catch (LineUnavailableException e) {
         if (Layer.bitCount(size, -228582514) != 1) {
            allocate(HashUtil.nextPowerOfTwo(size, -1136766772));
         } else {
            paused = true;
            throw e;
         }
      }

   }

   @Override
   void onGainChange(int size) throws LineUnavailableException {
      if (sourceLine != null) {
         // Same steps as onTempoChange.
         if (!paused) {
            throw new IllegalStateException("");
         }

         if (size == bufferSize) {
            paused = false;
            return;
         }

         if (!closeLine()) {
            return;
         }
      }

      try {
         sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, size << (stereo ? 2 : 1)));
         sourceLine.open();
         sourceLine.start();
         bufferSize = size;
         paused = false;
      } catch (LineUnavailableException e) {
         if (Layer.bitCount(size, 69238529) != 1) {
            allocate(HashUtil.nextPowerOfTwo(size, 1584522733));
         } else {
            paused = true;
            throw e;
         }
      }

   }

   @Override
   void initComponent(Component component) {
      // Same scan and format setup as attach.
      Mixer.Info[] mixerInfo = AudioSystem.getMixerInfo();
      if (mixerInfo != null) {
         Mixer.Info[] infos = mixerInfo;

         for (int i = 0; i < infos.length; ++i) {
            Mixer.Info info = infos[i];
            if (info != null) {
               String name = info.getName();
               if (name != null && name.toLowerCase().indexOf("soundmax") >= 0) {
                  soundMaxMixer = true;
               }
            }
         }
      }

      audioFormat = new AudioFormat((float) sampleRate, 16, (stereo ? 2 : 1), true, false);
      lineBuffer = new byte[256 << (stereo ? 2 : 1)];
   }

   @Override
   void onRouteChange(int size) throws LineUnavailableException {
      if (sourceLine != null) {
         // Same steps as onTempoChange.
         if (!paused) {
            throw new IllegalStateException("");
         }

         if (size == bufferSize) {
            paused = false;
            return;
         }

         if (!closeLine()) {
            return;
         }
      }

      try {
         sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, size << (stereo ? 2 : 1)));
         sourceLine.open();
         sourceLine.start();
         bufferSize = size;
         paused = false;
      } catch (LineUnavailableException e) {
         if (Layer.bitCount(size, -410439476) != 1) {
            allocate(HashUtil.nextPowerOfTwo(size, 320148860));
         } else {
            paused = true;
            throw e;
         }
      }

   }

   @Override
   void allocate(int size) throws LineUnavailableException {
      if (sourceLine != null) {
         if (!paused) {
            throw new IllegalStateException("");
         }

         if (size == bufferSize) {
            paused = false;
            return;
         }

         if (!closeLine()) {
            return;
         }
      }

      try {
         sourceLine = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioFormat, size << (stereo ? 2 : 1)));
         sourceLine.open();
         sourceLine.start();
         bufferSize = size;
         paused = false;
      } catch (LineUnavailableException e) {
         // retry with a power-of-two size unless the size already is one
         if (Layer.bitCount(size, -854801104) != 1) {
            // Cleared before the retry because getLine may have assigned a line whose open() or
            // start() then failed. The nested call then takes the fresh-open path instead of the
            // checks for an existing line.
            sourceLine = null;
            allocate(HashUtil.nextPowerOfTwo(size, -62211636));
         } else {
            // Left paused, so a later resize call passes the check above.
            paused = true;
            throw e;
         }
      }

   }
}
