/*
 * Streams a HAR document as JSON into a StringWriter. The Builder collects the header values and
 * build hands them to the private constructor, which opens the root object, writes the log fields
 * and opens the entries array. addEntry then appends each entry, and closeHar ends the array and
 * object and closes the generator, so calls must run build, then addEntry, then closeHar.
 */
package com.drarovan.base.vfs.http.apache;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.smartbear.har.creator.HarStreamWriter;
import com.smartbear.har.model.HarBrowser;
import com.smartbear.har.model.HarCreator;
import com.smartbear.har.model.HarEntry;
import com.smartbear.har.model.HarPage;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class HarStringWriter implements HarStreamWriter {

    private final JsonGenerator mGenerator;

    private HarStringWriter(final StringWriter writer, final String version, final HarCreator creator,
            final HarBrowser browser, final List<HarPage> pages, final String comment, final boolean usePrettyPrint)
            throws IOException {

        final JsonFactory jfactory = new JsonFactory();
        this.mGenerator = jfactory.createGenerator(writer);

        final ObjectMapper objectMapper = new ObjectMapper();
        // Null properties inside the serialized HAR model objects are left out of the output
        // rather than written as JSON null.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // writeObject needs this codec to turn the HAR model objects and the page list into JSON.
        this.mGenerator.setCodec(objectMapper);

        if (usePrettyPrint) {
            this.mGenerator.useDefaultPrettyPrinter();
        }
        this.mGenerator.writeStartObject();
        // The log object opened here is not ended, so the entries array written next sits inside
        // it.
        writeHarLogFields(version, creator, browser, pages, comment);
        this.mGenerator.writeFieldName("entries");
        this.mGenerator.writeStartArray();
    }

    private void writeHarLogFields(final String version, final HarCreator creator, final HarBrowser browser,
            final List<HarPage> pages, final String comment) throws IOException {
        this.mGenerator.writeFieldName("log");
        this.mGenerator.writeStartObject();

        // Comment, browser and pages are written only when set, while creator and version are
        // always written, even when null.
        if (comment != null) {
            this.mGenerator.writeFieldName("comment");
            this.mGenerator.writeObject(comment);
        }

        if (browser != null) {
            this.mGenerator.writeFieldName("browser");
            this.mGenerator.writeObject(browser);
        }

        if (pages != null) {
            this.mGenerator.writeFieldName("pages");
            this.mGenerator.writeObject(pages);
        }
        this.mGenerator.writeFieldName("creator");
        this.mGenerator.writeObject(creator);
        this.mGenerator.writeFieldName("version");
        this.mGenerator.writeObject(version);
    }

    @Override
    public void addEntry(final HarEntry harEntry) throws IOException {
        this.mGenerator.writeObject(harEntry);
        // Flushing pushes each entry into the StringWriter at once, so its text is current after
        // every call.
        this.mGenerator.flush();
    }

    @Override
    public void closeHar() throws IOException {
        // Closes the entries array and then the innermost open object; close then finishes the
        // generator.
        this.mGenerator.writeEndArray();
        this.mGenerator.writeEndObject();
        this.mGenerator.close();
    }

    public static class Builder {
        private String mVersion = "1.2";

        private HarCreator mCreator;

        private HarBrowser mBrowser;

        private List<HarPage> mPages;

        private String mComment;

        private StringWriter mWriter;

        private boolean mUsePrettyPrint = false;

        public Builder withVersion(final String version) {
            mVersion = version;
            return this;
        }

        public Builder withCreator(final HarCreator creator) {
            mCreator = creator;
            return this;
        }

        public Builder withBrowser(final HarBrowser browser) {
            mBrowser = browser;
            return this;
        }

        public Builder withPages(final List<HarPage> pages) {
            mPages = pages;
            return this;
        }

        /**
         * Starts a list on first use; after withPages, pages are added to the list the caller
         * passed in.
         */
        public Builder addPage(final HarPage page) {
            if (mPages == null) {
                mPages = new ArrayList<>();
            }
            mPages.add(page);
            return this;
        }

        public Builder withComment(final String comment) {
            mComment = comment;
            return this;
        }

        public Builder withWriter(final StringWriter writer) {
            mWriter = writer;
            return this;
        }

        public Builder withUsePrettyPrint(final boolean usePrettyPrint) {
            mUsePrettyPrint = usePrettyPrint;
            return this;
        }

        /**
         * Each call builds a new writer that writes a fresh header into the same StringWriter
         * straight away.
         */
        public HarStringWriter build() throws IOException {
            return new HarStringWriter(mWriter, mVersion, mCreator, mBrowser, mPages, mComment, mUsePrettyPrint);
        }
    }
}
