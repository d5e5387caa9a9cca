/*
 * Holds one recognized sentence with its start and end times in milliseconds, a final and a slice
 * form of the text, a word count and a list of words, each carrying its own start and end offsets
 * and text. It is plain data with no logic, so nothing here checks that wordsNum matches the size
 * of words, that startMs is not after endMs, or that the list is non-null.
 */
package cn.talvilio.recorder.entity;

import java.util.List;

public class RecognizeContentEntity {

    private int endMs;
    private String finalSentence;
    private String sliceSentence;
    private int startMs;
    private int wordsNum;
    private List<WordsBean> words;

    public int getEndMs() {
        return endMs;
    }

    public void setEndMs(int endMs) {
        this.endMs = endMs;
    }

    public String getFinalSentence() {
        return finalSentence;
    }

    public void setFinalSentence(String finalSentence) {
        this.finalSentence = finalSentence;
    }

    public String getSliceSentence() {
        return sliceSentence;
    }

    public void setSliceSentence(String sliceSentence) {
        this.sliceSentence = sliceSentence;
    }

    public int getStartMs() {
        return startMs;
    }

    public void setStartMs(int startMs) {
        this.startMs = startMs;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

    public int getWordsNum() {
        return wordsNum;
    }

    public void setWordsNum(int wordsNum) {
        this.wordsNum = wordsNum;
    }

    /**
     * Offsets are plain ints with no stated base here; this class does not convert them to
     * absolute times.
     */
    public static class WordsBean {

        private int offsetEndMs;
        private int offsetStartMs;
        private String word;

        public int getOffsetEndMs() {
            return offsetEndMs;
        }

        public void setOffsetEndMs(int offsetEndMs) {
            this.offsetEndMs = offsetEndMs;
        }

        public int getOffsetStartMs() {
            return offsetStartMs;
        }

        public void setOffsetStartMs(int offsetStartMs) {
            this.offsetStartMs = offsetStartMs;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
