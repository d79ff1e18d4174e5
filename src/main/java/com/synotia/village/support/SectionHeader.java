package com.synotia.village.support;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

/**
 * Header of a sticky section: the letter or title shown above the section's rows.
 */
public class SectionHeader implements QMUISection.Model<SectionHeader> {

    private final String text;

    public SectionHeader(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public SectionHeader cloneForDiff() {
        return new SectionHeader(text);
    }

    @Override
    public boolean isSameItem(SectionHeader other) {
        return Objects.equals(text, other.text);
    }

    @Override
    public boolean isSameContent(SectionHeader other) {
        return true;
    }
}
