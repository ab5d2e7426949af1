/*
 * Holds the mutable working state of an audio codec as public fields: 16 left and 16 right
 * predictor states, an excitation state, a 128-entry history, 64 quantized values, 5 gains and 7
 * lags. Frame size 2050 and order 20 are its starting values. The class is marked Serializable.
 */
package com.mividex.driver.audio.codec;

import java.io.Serializable;

public final class CodecState implements Serializable {
    /**
     * Every predictor slot is filled, so neither array holds null after construction.
     */
    public CodecState() {
        for (int i = 0; i < 16; i++) {
            leftPredictors[i] = new PredictorState();
            rightPredictors[i] = new PredictorState();
        }
        history = new int[128];
        quantized = new int[64];
        frameSize = 2050;
        excitation = new ExcitationState();
        order = 20;
        counterL = 0;
        counterM = 0;
        counterN = 0;
        gains = new int[5];
        for (int i = 0; i < 5; i++) {
            gains[i] = 0;
        }
        lags = new int[7];
    }
    public PredictorState[] leftPredictors = new PredictorState[16];
    public PredictorState[] rightPredictors = new PredictorState[16];
    public int frameSize;
    public ExcitationState excitation;
    public int counterL;
    public int counterM;
    public int counterN;
    public int[] gains;
    public int[] lags;
    public int order;
    public int[] history;
    public int[] quantized;
    public int sampleCount;
    public int blockCount;
    public int frameCount;
    public int peakIndex;
}
