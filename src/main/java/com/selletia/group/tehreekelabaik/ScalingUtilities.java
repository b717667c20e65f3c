package com.selletia.group.tehreekelabaik;

public class ScalingUtilities {

    /**
     * ScalingLogic defines how scaling should be carried out if source and
     * destination image has different aspect ratio.
     */
    public enum ScalingLogic {
        /**
         * PoetryActivity passes FIT to keep images within half-screen bounds.
         */
        CROP, FIT
    }
}
