package com.synotia.village.face;

/**
 * Result of matching a face image against the ID-card holder's photo: a similarity score from
 * 0 to 100.
 */
public class LivenessVsIdcardResult {

    private double score;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
