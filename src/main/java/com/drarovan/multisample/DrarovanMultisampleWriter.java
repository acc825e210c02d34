/*
 * Saves a Multisample as a ZIP archive whose entries are all stored uncompressed. The first entry
 * is an XML description built as a DOM tree, followed by one entry for each distinct sample path
 * holding that sample's bytes. Output goes to a ".save" sibling, which is copied over the target
 * only after the archive is closed. An existing target is first copied to a ".backup" sibling,
 * which is removed after success. Any IO, parser or transformer failure is rethrown as an
 * IOException naming the target, and on that path the backup and save files stay on disk.
 */
package com.drarovan.multisample;

import static com.drarovan.multisample.FileFormat.*;
import static com.drarovan.projects.BaseSoundProject.nick;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSoundProject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a file in Drarovan's multisample format.
 */
public class DrarovanMultisampleWriter {
    /**
     * Wraps the plain file as a required VFSFile and hands off to the VFSFile overload.
     */
    public static void saveToFile(Multisample multisample, File file) throws IOException {
        saveToFile(multisample, VFSFile.getRequired(file));
    }

    public static void saveToFile(Multisample multisample, VFSFile file) throws IOException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        ZipOutputStream zipOutput = null;
        VFSFile backupFile = null;

        // The backup is taken before anything else, so if it cannot be made the method fails
        // without touching the target or creating a save file.
        if (file.exists()) {
            backupFile = file.getSibling(file.getName() + ".backup");
            try {
                file.copyFileTo(backupFile);
            } catch (IOException e) {
                throw new IOException("Could not create backup of old file", e);
            }
        }

        try {

            DocumentBuilder db = dbf.newDocumentBuilder();
            Document dom = db.newDocument();

            // The root element carries the name as an attribute, and generator, category, creator
            // and description always follow as child elements in this fixed order.
            Element multisampleElement = dom.createElement(MULTISAMPLE_TAG);
            multisampleElement.setAttribute(NAME_ATTRIBUTE, multisample.getName());

            Element generator = dom.createElement(GENERATOR_TAG);
            generator.setTextContent(multisample.getGenerator());
            multisampleElement.appendChild(generator);

            Element category = dom.createElement(CATEGORY_TAG);
            category.setTextContent(multisample.getCategory());
            multisampleElement.appendChild(category);

            Element creator = dom.createElement(CREATOR_TAG);
            creator.setTextContent(multisample.getCreator());
            multisampleElement.appendChild(creator);

            Element description = dom.createElement(DESCRIPTION_TAG);
            description.setTextContent(multisample.getDescription());
            multisampleElement.appendChild(description);

            Element keywords = dom.createElement(KEYWORDS_TAG);
            // The keywords element is attached only when at least one keyword exists, so an empty
            // list writes no keywords element at all.
            if (!multisample.getKeywords().isEmpty()) {
                for (String keyword : multisample.getKeywords()) {
                    Element keywordElement = dom.createElement(KEYWORD_TAG);
                    keywords.appendChild(keywordElement);
                    keywordElement.setTextContent(keyword);
                }
                multisampleElement.appendChild(keywords);
            }

            // Groups are written in list order, and a zone refers to its group by position in this
            // list, so this order must match the indices the zones hold.
            for (Group group : multisample.getGroups()) {
                Element groupElement = dom.createElement(GROUP_TAG);
                groupElement.setAttribute(NAME_ATTRIBUTE, group.getName());
                groupElement.setAttribute(COLOR_ATTRIBUTE, group.getColor().getHexString());

                multisampleElement.appendChild(groupElement);
            }

            for (Zone zone : multisample.getZones()) {
                Element zoneElement = dom.createElement(SAMPLEZONE_TAG);
                // A group of -1 means the zone has no group, and the attribute is left out; any
                // other value, such as 2, is written as "2".
                setElementIntAttribute(zoneElement, GROUP_ATTRIBUTE, zone.getGroup(), -1);
                // The file attribute uses the same string that later names the sample's entry in
                // the archive, which keeps the XML and the entries in step.
                zoneElement.setAttribute(SAMPLE_FILE_ATTRIBUTE, getSamplesLocation() + zone.getPathInMultiSample());
                // Locale.ENGLISH forces a dot as the decimal separator whatever the default locale
                // is, so a gain of -1.5 becomes "-1.50".
                zoneElement.setAttribute(GAIN_ATTRIBUTE, String.format(Locale.ENGLISH, "%.2f", zone.getGain()));
                zoneElement.setAttribute(SAMPLE_START_ATTRIBUTE, formatSampleTime(zone.getSampleStart()));
                zoneElement.setAttribute(SAMPLE_STOP_ATTRIBUTE, formatSampleTime(zone.getSampleStop()));
                zoneElement.setAttribute(REVERSE_ATTRIBUTE, Boolean.toString(zone.getReverse()));
                zoneElement.setAttribute(ZONE_LOGIC_ATTRIBUTE, zone.getZoneLogic().toXMLString());
                zoneElement.setAttribute(ZONE_PARAMETER_1_ATTRIBUTE, formatDouble(zone.getZoneParameter(0)));
                zoneElement.setAttribute(ZONE_PARAMETER_2_ATTRIBUTE, formatDouble(zone.getZoneParameter(1)));
                zoneElement.setAttribute(ZONE_PARAMETER_3_ATTRIBUTE, formatDouble(zone.getZoneParameter(2)));

                // Key, velocity and select ranges each omit any bound or fade that equals its
                // default. A root of -1 is also omitted, and velocity's low default is 1 rather
                // than 0.
                Element keyRange = dom.createElement(KEY_TAG);
                setElementIntAttribute(keyRange, ROOT_KEY_ATTRIBUTE, zone.getRootKey(), -1);
                keyRange.setAttribute(TUNE_ATTRIBUTE, String.format(Locale.US, "%.2f", zone.getFineTune()));
                keyRange.setAttribute(KEY_TRACK_ATTRIBUTE, formatDouble(zone.getKeytrack()));
                setElementIntAttribute(keyRange, LOW_ATTRIBUTE, zone.getLowKey(), 0);
                setElementIntAttribute(keyRange, HIGH_ATTRIBUTE, zone.getHighKey(), 127);
                setElementIntAttribute(keyRange, LOW_FADE_ATTRIBUTE, zone.getLowKeyCrossfade(), 0);
                setElementIntAttribute(keyRange, HIGH_FADE_ATTRIBUTE, zone.getHighKeyCrossfade(), 0);
                zoneElement.appendChild(keyRange);

                Element velocityRange = dom.createElement(VELOCITY_TAG);
                setElementIntAttribute(velocityRange, LOW_ATTRIBUTE, zone.getLowVelocity(), 1);
                setElementIntAttribute(velocityRange, HIGH_ATTRIBUTE, zone.getHighVelocity(), 127);
                setElementIntAttribute(velocityRange, LOW_FADE_ATTRIBUTE, zone.getLowVelocityCrossfade(), 0);
                setElementIntAttribute(velocityRange, HIGH_FADE_ATTRIBUTE, zone.getHighVelocityCrossfade(), 0);
                zoneElement.appendChild(velocityRange);

                Element selectRange = dom.createElement(SELECT_TAG);
                setElementIntAttribute(selectRange, LOW_ATTRIBUTE, zone.getLowSelect(), 0);
                setElementIntAttribute(selectRange, HIGH_ATTRIBUTE, zone.getHighSelect(), 127);
                setElementIntAttribute(selectRange, LOW_FADE_ATTRIBUTE, zone.getLowSelectCrossfade(), 0);
                setElementIntAttribute(selectRange, HIGH_FADE_ATTRIBUTE, zone.getHighSelectCrossfade(), 0);
                zoneElement.appendChild(selectRange);

                Element loop = dom.createElement(LOOP_TAG);
                loop.setAttribute(LOOP_MODE_ATTRIBUTE, zone.getLoopMode().toXMLString());
                loop.setAttribute(LOOP_START_ATTRIBUTE, formatSampleTime(zone.getLoopStart()));
                loop.setAttribute(LOOP_STOP_ATTRIBUTE, formatSampleTime(zone.getLoopStop()));
                loop.setAttribute(LOOP_FADE_ATTRIBUTE, formatDouble(zone.getLoopFade()));
                zoneElement.appendChild(loop);

                multisampleElement.appendChild(zoneElement);
            }

            dom.appendChild(multisampleElement);

            // The archive is built in a sibling file, so a failure partway through leaves the
            // original target unchanged.
            VFSFile saveToFile = file.getSibling(file.getName() + ".save");

            Transformer tr = TransformerFactory.newInstance().newTransformer();
            tr.setOutputProperty(OutputKeys.INDENT, "yes");
            tr.setOutputProperty(OutputKeys.METHOD, "xml");
            tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            tr.setOutputProperty(OutputKeys.MEDIA_TYPE, MIME_TYPE);

            // Sets the indentation width as the JDK's built-in transformer understands it: three
            // spaces per level.
            tr.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "3");

            zipOutput = new ZipOutputStream(saveToFile.createOutputStream());

            // With STORED as the stream default, each entry needs its size, compressed size and
            // CRC set before putNextEntry, and both helpers below do this.
            zipOutput.setMethod(ZipOutputStream.STORED);

            // The XML is rendered to memory first because a stored entry needs its length and CRC
            // known before any of its bytes are written.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(65536);

            tr.transform(new DOMSource(dom), new StreamResult(bos));

            addUncompressedFileToZip(zipOutput, "multisample.xml", bos.toByteArray());

            // Only the first zone seen for a given path has its source file written; later zones
            // with the same path get no entry of their own.
            Set<String> writtenSamples = new HashSet<String>();

            for (Zone zone : multisample.getZones()) {
                final VFSFile wavFileSource = zone.getSourceFile();
                String pathInMultiSample = zone.getPathInMultiSample();

                if (!writtenSamples.contains(pathInMultiSample)) {
                    addUncompressedFileToZip(
                            zipOutput,
                            getSamplesLocation() + pathInMultiSample,
                            wavFileSource
                    );

                    writtenSamples.add(pathInMultiSample);
                }
            }

            // Closing finishes the archive before it is copied, and clearing the reference stops
            // the finally block from closing it a second time.
            zipOutput.close();
            zipOutput = null;

            // The target is replaced only once the archive is complete, and failing to delete the
            // temp or backup file afterwards is only logged.
            saveToFile.copyFileTo(file);
            try {
                saveToFile.deleteFile();
            } catch (IOException e) {
                BaseSoundProject.LOG.error("Error deleting temporary save file created when saving multisample file", e);
            }

            if (backupFile != null) {
                try {
                    backupFile.deleteFile();
                } catch (IOException e) {
                    BaseSoundProject.LOG.error("Error deleting backup file created when saving multisample file", e);
                }
            }

        } catch (IOException | ParserConfigurationException | TransformerException | TransformerFactoryConfigurationError e) {
            // Every checked failure, plus the factory configuration error, is folded into one
            // IOException that keeps the cause and names where the file was going.
            throw new IOException("Error saving multisample file to " + file.getLocalFilePathOrHumanFriendlyLocation(), e);
        } finally {
            // The reference is still non-null here only when something failed before the normal
            // close, so the save file's stream is released on that path too.
            if (zipOutput != null) {
                zipOutput.close();
            }
        }
    }

    /**
     * Sample positions keep three decimals with a dot, so 1234.5 becomes "1234.500".
     */
    static private String formatSampleTime(double timeInSamples) {
        return String.format(Locale.ENGLISH, "%.3f", timeInSamples);
    }

    /**
     * Other fractional values keep four decimals with a dot, so 0.5 becomes "0.5000".
     */
    static private String formatDouble(double x) {
        return String.format(Locale.ENGLISH, "%.4f", x);
    }

    /**
     * This prefix goes before each sample path in both the file attribute and the entry name; it
     * is empty, so samples sit in the archive under their path alone.
     */
    private static String getSamplesLocation() {
        return "";
    }

    /**
     * The attribute is written only when the value differs from the format default: a low key of 0
     * with default 0 writes nothing, while 36 writes "36".
     */
    private static void setElementIntAttribute(Element element, String attributeName, int value, int defaultValue) {
        if (value != defaultValue) {
            element.setAttribute(attributeName, Integer.toString(value));
        }
    }

    /**
     * Adds an in-memory byte array as one stored entry, computing the CRC over all of it and using
     * its length as both sizes.
     */
    private static void addUncompressedFileToZip(ZipOutputStream zos, String pathInZip, byte[] data) throws IOException {
        final ZipEntry entry = new ZipEntry(pathInZip);
        final CRC32 crc = new CRC32();
        crc.update(data);
        entry.setSize(data.length);
        entry.setCompressedSize(data.length);
        entry.setCrc(crc.getValue());
        entry.setMethod(ZipOutputStream.STORED);

        zos.putNextEntry(entry);

        zos.write(data);

        zos.closeEntry();
    }

    /**
     * Adds a VFS file as a stored entry by reading it twice with one 1 KB buffer. The first pass
     * learns the length and CRC that must be set before putNextEntry, and the second pass copies
     * the bytes.
     */
    public static void addUncompressedFileToZip(ZipOutputStream zos, String pathInZip, VFSFile file) throws IOException {
        final ZipEntry entry = new ZipEntry(pathInZip);
        final CRC32 crc = new CRC32();
        byte[] buffer = new byte[1024];

        // First pass - measure file length and compute CRC

        {
            long length = 0L;
            InputStream measureInput = file.createInputStream(0, false);
            try {
                while (true) {
                    int amountRead = measureInput.read(buffer);
                    assert nick(amountRead > 0 || amountRead == -1);
                    // A zero-length read is skipped rather than ending the loop; only -1 marks the
                    // end of the stream.
                    if (amountRead > 0) {
                        crc.update(buffer, 0, amountRead);
                        length += amountRead;
                    }
                    if (amountRead == -1)
                        break;
                }
            } finally {
                // Errors on closing the measuring stream are swallowed, since the length and CRC
                // have already been gathered.
                try {
                    measureInput.close();
                } catch (IOException ignore) {
                }
            }

            // Size and compressed size are the same because stored data is not compressed.
            entry.setSize(length);
            entry.setCompressedSize(length);
            entry.setCrc(crc.getValue());
            entry.setMethod(ZipOutputStream.STORED);

            zos.putNextEntry(entry);

            // Second pass - write data

            InputStream writeInput = file.createInputStream(0, false);
            try {
                long lengthWritten = 0L;
                while (true) {
                    int amountRead = writeInput.read(buffer);
                    if (amountRead == -1) {
                        // If the file shrank between passes, the entry would be shorter than
                        // declared. For example, 1000 bytes measured but 900 read throws here.
                        if (lengthWritten != length) {
                            // File size changed during write
                            throw new IOException("File size changed while writing");
                        }
                        break;
                    }
                    assert nick(amountRead > 0);
                    lengthWritten += amountRead;
                    // This is checked before writing, so no byte beyond the measured length
                    // reaches the archive if the file grew.
                    if (lengthWritten > length) {
                        // File size changed during write
                        throw new IOException("File size changed while writing");
                    }
                    zos.write(buffer, 0, amountRead);
                }
            } finally {
                try {
                    writeInput.close();
                } catch (IOException ignore) {
                }
            }

            zos.closeEntry();

        }
    }
}
