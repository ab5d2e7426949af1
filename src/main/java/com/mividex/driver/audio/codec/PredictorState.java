package com.mividex.driver.audio.codec;

import java.io.Serializable;

/** One predictor's state in CodecState; no codec uses it. */
public final class PredictorState implements Serializable {
}
