/*
 * Extends SpannableStringBuilder with constructors that style the whole text and helpers that
 * style parts of it. The constructors cover every character with color and size spans, and
 * optionally a CustomTypefaceSpan, using inclusive-inclusive flags so text inserted at either edge
 * takes on the same style. appendSpannable copies text and three span types from another builder.
 * The other helpers search the current text for phrases and attach new spans to each match.
 */
package com.cyritra.app.UXClasses;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

public class AttributedString extends SpannableStringBuilder {
    public AttributedString(String text, int foregroundColor, int fontSize) {
        super(text);
        super.setSpan(new ForegroundColorSpan(foregroundColor), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The true flag means fontSize is read in density-independent pixels, not raw pixels.
        super.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public AttributedString(String text, Typeface font, int foregroundColor, int fontSize) {
        super(text);
        super.setSpan(new CustomTypefaceSpan("sans-serif", font), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        super.setSpan(new ForegroundColorSpan(foregroundColor), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        super.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public void appendSpannable(SpannableStringBuilder spannable) {
        // The length is taken before appending so that copied spans can be shifted past the
        // existing text. For example, if this holds "Hi " (3 chars) and the argument has a color
        // span over 0–5 of "there", the span lands on 3–8.
        int currentLength = this.toString().length();
        // Only the plain text is appended. Only custom typeface, color and size spans are carried
        // over by the loops below, and any other span type on the argument is dropped.
        this.append(spannable.toString());
        int newTextLength = spannable.toString().length();

        for(CustomTypefaceSpan span : spannable.getSpans(0, newTextLength, CustomTypefaceSpan.class)) {
            this.setSpan(span, spannable.getSpanStart(span) + currentLength, spannable.getSpanEnd(span) + currentLength, spannable.getSpanFlags(span));
        }

        for(ForegroundColorSpan span : spannable.getSpans(0, spannable.toString().length(), ForegroundColorSpan.class)) {
            this.setSpan(span, spannable.getSpanStart(span) + currentLength, spannable.getSpanEnd(span) + currentLength, spannable.getSpanFlags(span));
        }

        for(AbsoluteSizeSpan span : spannable.getSpans(0, spannable.toString().length(), AbsoluteSizeSpan.class)) {
            this.setSpan(span, spannable.getSpanStart(span) + currentLength, spannable.getSpanEnd(span) + currentLength, spannable.getSpanFlags(span));
        }
    }

    public void changeTextColor(String[] s, int color){
        // pos is not reset between phrases, so each later phrase is matched only after the
        // previous phrase's last match. For example, in "a b a" with phrases {"b","a"}, "b" ends
        // at 3, so only the "a" at index 4 gets colored.
        int pos =0;
        for ( int i=0; i< s.length;i++){
            String phrase = s[i];
            Log.i("StringName",phrase);
            // Phrases must be non-empty, because a zero-length match would leave pos where it was.
            while (true) {
                int found = this.toString().indexOf(phrase, pos);
                if (found < 0)
                    break;
                pos = found + phrase.length();
                // a span object can be attached only once, so every match gets its own
                ForegroundColorSpan fcs = new ForegroundColorSpan(color);
                this.setSpan(fcs, found, pos, this.SPAN_INCLUSIVE_INCLUSIVE);
            }

        }

    }

    /**
     * Uses the same search as changeTextColor, including the shared pos, but attaches
     * UnderlineSpans.
     */
    public void underlineText(String[] s){
        int pos =0;
        for ( int i=0; i< s.length;i++){
            String phrase = s[i];
            Log.i("StringName",phrase);
            while (true) {
                int found = this.toString().indexOf(phrase, pos);
                if (found < 0)
                    break;
                pos = found + phrase.length();
                UnderlineSpan fcs = new UnderlineSpan();
                this.setSpan(fcs, found, pos, this.SPAN_INCLUSIVE_INCLUSIVE);
            }

        }

    }

    /**
     * Each match gets its own color span and typeface span, both new for that match.
     */
    public void changeTextAndColor(String[] s,int foregroundColor,Typeface font){
        int pos =0;
        for ( int i=0; i< s.length;i++){
            String phrase = s[i];
            while (true) {
                int found = this.toString().indexOf(phrase, pos);
                if (found < 0)
                    break;
                pos = found + phrase.length();
                ForegroundColorSpan fcs = new ForegroundColorSpan(foregroundColor);
                CustomTypefaceSpan ctfs = new CustomTypefaceSpan("sans-serif", font);
                this.setSpan(fcs, found, pos, this.SPAN_INCLUSIVE_INCLUSIVE);
                this.setSpan(ctfs, found, pos, this.SPAN_INCLUSIVE_INCLUSIVE);
            }

        }

    }

    /**
     * Unlike the other helpers, the search ignores case and styles only the first match per
     * phrase. The whole loop stops at the first phrase not found.
     */
    public void changeTypeface(String[] s, Typeface newFont){
        int position = 0;

        for(int i = 0; i < s.length; i++) {
            CustomTypefaceSpan ctfs = new CustomTypefaceSpan("sans-serif", newFont);
            String phrase = s[i].toLowerCase();
            // The search continues from the end of the previous phrase's match. For example, with
            // {"foo","bar"} on "Foo BAR", "foo" covers 0–3, and "bar" is then found at 4 and
            // covers 4–7.
            position = this.toString().toLowerCase().indexOf(phrase, position);
            if(position < 0) { break; }
            position = position + phrase.length();
            this.setSpan(ctfs, position-phrase.length(), position, this.SPAN_INCLUSIVE_INCLUSIVE);
        }

    }

    /**
     * Same as the three-argument overload, plus a size span in density-independent pixels for each
     * match.
     */
    public void changeTextAndColor(String[] s,int foregroundColor,Typeface font,int fontSize){
        int pos =0;
        for ( int i=0; i< s.length;i++){
            String phrase = s[i];
            Log.i("StringName",phrase);
            while (true) {
                int found = this.toString().indexOf(phrase, pos);
                    if (found < 0)
                        break;
                pos = found + phrase.length();
                ForegroundColorSpan fcs = new ForegroundColorSpan(foregroundColor);
                CustomTypefaceSpan ctfs = new CustomTypefaceSpan("sans-serif", font);
                AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(fontSize, true);
                this.setSpan(fcs, found, pos, this.SPAN_INCLUSIVE_INCLUSIVE);
                this.setSpan(ctfs, found, pos, this.SPAN_INCLUSIVE_INCLUSIVE);
                this.setSpan(absoluteSize, found, pos, this.SPAN_INCLUSIVE_INCLUSIVE);
            }

        }

    }

}
