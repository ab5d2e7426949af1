package com.mividex.driver.audio.codec;

import java.io.Serializable;

/** The excitation state in CodecState; no codec uses it. */
public final class ExcitationState implements Serializable {
}
