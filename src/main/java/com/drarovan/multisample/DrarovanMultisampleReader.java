/*
 * Builds a Multisample from a zip by parsing its multisample.xml entry into a DOM, then reading
 * the root element's name, text fields, keywords, groups and zones in that order. Groups are read
 * before zones because each zone's group attribute is checked against the number of groups already
 * added. Each zone's sample file is resolved through a virtual file system over the same zip, so
 * sample paths are looked up inside the archive. The private helpers read only direct children and
 * attributes. They return defaults when an element or attribute is absent, which lets a missing
 * sub-element such as key or velocity still yield a complete zone. They turn malformed numbers
 * into IOException.
 */
package com.drarovan.multisample;

import static com.drarovan.multisample.FileFormat.*;

import com.drarovan.base.color.Color;
import com.drarovan.base.color.ColorParseException;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.zip.ZipFileSystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads a file in Drarovan's multisample format, as written by DrarovanMultisampleWriter: a zip
 * holding multisample.xml and the sample files it names. Attributes the writer leaves out get the
 * writer's defaults. The zones' source files are entries of the zip.
 */
public class DrarovanMultisampleReader {
    /**
     * Every failure comes out as IOException: a missing XML entry, a wrong root tag, a parse
     * error, a bad group color, an out-of-range group index, an empty sample path, or a
     * non-numeric attribute.
     */
    public static Multisample readMultisample(File file) throws IOException {
        final Document dom;
        // The ZipFile is closed once the DOM is built, because the document is then held in
        // memory; the zone files are reached later through a separate ZipFileSystem, not through
        // this handle.
        try (ZipFile zipFile = new ZipFile(file)) {
            final ZipEntry xmlEntry = zipFile.getEntry("multisample.xml");
            if (xmlEntry == null) {
                throw new IOException("No multisample.xml in multisample file " + file);
            }
            try (InputStream input = zipFile.getInputStream(xmlEntry)) {
                final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // External entities and DTDs are not loaded, so parsing fetches nothing the file names.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                dom = factory.newDocumentBuilder().parse(input);
            }
        } catch (ParserConfigurationException | SAXException e) {
            // Parser setup and SAX errors are wrapped with the file in the message and the
            // original as cause, so callers handle a single exception type.
            throw new IOException("Error reading multisample file " + file, e);
        }

        final Element multisampleElement = dom.getDocumentElement();
        if (!multisampleElement.getTagName().equals(MULTISAMPLE_TAG)) {
            throw new IOException("Not a multisample file: " + file);
        }

        // The file name without extension is used only when the name attribute is absent; a
        // present but empty name stays empty because hasAttribute is checked, not the value.
        // Missing creator, category or description elements become empty strings through
        // getChildText.
        final Multisample multisample = new Multisample(
                multisampleElement.hasAttribute(NAME_ATTRIBUTE) ? multisampleElement.getAttribute(NAME_ATTRIBUTE)
                        : FileUtilities.getFileNameWithoutExtension(file),
                getChildText(multisampleElement, CREATOR_TAG), getChildText(multisampleElement, CATEGORY_TAG),
                getChildText(multisampleElement, DESCRIPTION_TAG));
        multisample.setGenerator(getChildText(multisampleElement, GENERATOR_TAG));

        final Element keywords = getChild(multisampleElement, KEYWORDS_TAG);
        if (keywords != null) {
            // Only keyword elements directly under keywords are added, in document order; without
            // a keywords element the list is left untouched.
            for (Element keyword : getChildren(keywords, KEYWORD_TAG)) {
                multisample.getKeywords().add(keyword.getTextContent());
            }
        }

        // Groups are appended in document order, so a group's position in the list is the index
        // that zones give in their group attribute.
        for (Element groupElement : getChildren(multisampleElement, GROUP_TAG)) {
            try {
                multisample.getGroups().add(new Group(groupElement.getAttribute(NAME_ATTRIBUTE),
                        Color.parseHex(groupElement.getAttribute(COLOR_ATTRIBUTE))));
            } catch (ColorParseException e) {
                throw new IOException("Invalid group color in multisample file " + file, e);
            }
        }

        // The zip is opened again here as a file system; each zone's file is found by descending
        // from its root along the sample path from the XML.
        final VFSFile zipRoot = new VFSFile(ZipFileSystem.create(file), FilePath.ROOT);

        for (Element zoneElement : getChildren(multisampleElement, SAMPLEZONE_TAG)) {
            final String samplePath = zoneElement.getAttribute(SAMPLE_FILE_ATTRIBUTE);
            // getAttribute yields an empty string for an absent attribute, so this rejects both a
            // missing and an empty sample-file attribute.
            if (samplePath.isEmpty()) {
                throw new IOException("Sample zone without file in multisample file " + file);
            }
            final Element key = getChild(zoneElement, KEY_TAG);
            // The root key defaults to -1 when the key element or its attribute is missing. The
            // int is narrowed to a byte, so for example 300 becomes 44.
            final Zone zone = new Zone(samplePath, zipRoot.descend(samplePath),
                    (byte) getInt(key, ROOT_KEY_ATTRIBUTE, -1));

            final int group = getInt(zoneElement, GROUP_ATTRIBUTE, -1);
            // -1 means the zone has no group, so the valid range is -1 to size-1; with 2 groups,
            // -1, 0 and 1 pass and 2 is rejected.
            if (group < -1 || group >= multisample.getGroups().size()) {
                throw new IOException("Invalid group " + group + " in multisample file " + file);
            }
            zone.setGroup(group);
            zone.setGain(getDouble(zoneElement, GAIN_ATTRIBUTE, 0));
            zone.setSampleStart(getDouble(zoneElement, SAMPLE_START_ATTRIBUTE, 0));
            zone.setSampleStop(getDouble(zoneElement, SAMPLE_STOP_ATTRIBUTE, 0));
            // parseBoolean is true only for "true" in any letter case, so a missing attribute,
            // which reads as an empty string, gives false.
            zone.setReverse(Boolean.parseBoolean(zoneElement.getAttribute(REVERSE_ATTRIBUTE)));
            // When no zone logic's XML string matches the attribute, setZoneLogic is not called at
            // all.
            for (ZoneLogic zoneLogic : ZoneLogic.values()) {
                if (zoneLogic.toXMLString().equals(zoneElement.getAttribute(ZONE_LOGIC_ATTRIBUTE))) {
                    zone.setZoneLogic(zoneLogic);
                }
            }
            // The three parameters numbered 1 to 3 in the XML are stored at indices 0 to 2.
            zone.setZoneParameter(0, getDouble(zoneElement, ZONE_PARAMETER_1_ATTRIBUTE, 0));
            zone.setZoneParameter(1, getDouble(zoneElement, ZONE_PARAMETER_2_ATTRIBUTE, 0));
            zone.setZoneParameter(2, getDouble(zoneElement, ZONE_PARAMETER_3_ATTRIBUTE, 0));

            // key may be null here; the helpers then return every default, giving keytrack 1 and a
            // key range of 0 to 127.
            zone.setFineTune(getDouble(key, TUNE_ATTRIBUTE, 0));
            zone.setKeytrack(getDouble(key, KEY_TRACK_ATTRIBUTE, 1));
            zone.setLowKey((byte) getInt(key, LOW_ATTRIBUTE, 0));
            zone.setHighKey((byte) getInt(key, HIGH_ATTRIBUTE, 127));
            zone.setLowKeyCrossfade((byte) getInt(key, LOW_FADE_ATTRIBUTE, 0));
            zone.setHighKeyCrossfade((byte) getInt(key, HIGH_FADE_ATTRIBUTE, 0));

            final Element velocity = getChild(zoneElement, VELOCITY_TAG);
            // Unlike the key and select ranges, the low velocity defaults to 1, not 0.
            zone.setLowVelocity((byte) getInt(velocity, LOW_ATTRIBUTE, 1));
            zone.setHighVelocity((byte) getInt(velocity, HIGH_ATTRIBUTE, 127));
            zone.setLowVelocityCrossfade((byte) getInt(velocity, LOW_FADE_ATTRIBUTE, 0));
            zone.setHighVelocityCrossfade((byte) getInt(velocity, HIGH_FADE_ATTRIBUTE, 0));

            final Element select = getChild(zoneElement, SELECT_TAG);
            zone.setLowSelect((byte) getInt(select, LOW_ATTRIBUTE, 0));
            zone.setHighSelect((byte) getInt(select, HIGH_ATTRIBUTE, 127));
            zone.setLowSelectCrossfade((byte) getInt(select, LOW_FADE_ATTRIBUTE, 0));
            zone.setHighSelectCrossfade((byte) getInt(select, HIGH_FADE_ATTRIBUTE, 0));

            final Element loop = getChild(zoneElement, LOOP_TAG);
            // Without a loop element, none of the loop setters is called.
            if (loop != null) {
                for (LoopMode loopMode : LoopMode.values()) {
                    if (loopMode.toXMLString().equals(loop.getAttribute(LOOP_MODE_ATTRIBUTE))) {
                        zone.setLoopMode(loopMode);
                    }
                }
                zone.setLoopStart(getDouble(loop, LOOP_START_ATTRIBUTE, 0));
                zone.setLoopStop(getDouble(loop, LOOP_STOP_ATTRIBUTE, 0));
                zone.setLoopFade(getDouble(loop, LOOP_FADE_ATTRIBUTE, 0));
            }

            multisample.getZones().add(zone);
        }

        return multisample;
    }

    /**
     * Returns the first direct child element with the tag, or null; text nodes are skipped and
     * deeper descendants are not searched.
     */
    private static Element getChild(Element parent, String tagName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && ((Element) node).getTagName().equals(tagName)) {
                return (Element) node;
            }
        }
        return null;
    }

    /**
     * Collects all direct child elements with the tag in document order, or an empty list. Unlike
     * getElementsByTagName, it does not reach into nested elements.
     */
    private static List<Element> getChildren(Element parent, String tagName) {
        final List<Element> children = new ArrayList<>();
        final NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); ++i) {
            if (nodes.item(i) instanceof Element && ((Element) nodes.item(i)).getTagName().equals(tagName)) {
                children.add((Element) nodes.item(i));
            }
        }
        return children;
    }

    /**
     * Gives an empty string when the child is missing; otherwise getTextContent joins the text of
     * all its descendants.
     */
    private static String getChildText(Element parent, String tagName) {
        final Element child = getChild(parent, tagName);
        return child != null ? child.getTextContent() : "";
    }

    /**
     * A null element is accepted so that a getChild result can be passed straight in. A value such
     * as "1.5" is not an int and raises IOException naming the attribute.
     */
    private static int getInt(Element element, String attributeName, int defaultValue) throws IOException {
        if (element == null || !element.hasAttribute(attributeName)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(element.getAttribute(attributeName));
        } catch (NumberFormatException e) {
            throw new IOException("Invalid value for " + attributeName + " in multisample file", e);
        }
    }

    /**
     * Same contract as getInt. Double.parseDouble also accepts forms such as "1e3" and ignores
     * surrounding whitespace.
     */
    private static double getDouble(Element element, String attributeName, double defaultValue) throws IOException {
        if (element == null || !element.hasAttribute(attributeName)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(element.getAttribute(attributeName));
        } catch (NumberFormatException e) {
            throw new IOException("Invalid value for " + attributeName + " in multisample file", e);
        }
    }
}
