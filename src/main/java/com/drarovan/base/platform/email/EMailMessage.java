package com.drarovan.base.platform.email;

import com.drarovan.base.io.ProcessException;
import com.drarovan.base.io.ProcessResult;
import com.drarovan.base.io.ProcessUtilities;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.projects.BasePlatformProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An EMailMessage represents a message that will be handed to the default E-Mail client on the
 * system.
 */
public class EMailMessage {
    /**
     * Returns the subject of this message.
     *
     * @return the subject of the E-Mail message.
     */
    public String getSubject() {
        return mSubject;
    }

    /**
     * Sets the subject of this message.
     *
     * @param subject the subject of the E-Mail message.
     */
    public void setSubject(final String subject) {
        mSubject = subject;
    }

    /**
     * Returns the body text of the E-Mail message.
     * @return This object's email message body text.
     */
    public String getBody() {
        return mBody;
    }

    /**
     * Sets the body text of the E-Mail message.
     * @param body The new email body
     */
    public void setBody(final String body) {
        mBody = body;
    }

    /**
     * Returns an immutable list of the E-Mail addresses that will be receiving the message once
     * sent.
     *
     * @return the list of addresses the mail will be sent to.
     */
    public List<String> getToAddresses() {
        return Collections.unmodifiableList(mToAddresses);
    }

    /**
     * Add an E-Mail address this message should be sent to.
     *
     * @param address The email address to add.
     */
    public void addToAddress(final String address) {
        // These checks run only with assertions enabled. Otherwise the value is stored unchecked.
        assert BasePlatformProject.nick(address != null);
        assert BasePlatformProject.nick(!address.isEmpty());

        mToAddresses.add(address);
    }

    /**
     * Adds a file as an attachment.
     * @param attachment The file to add to this email.
     */
    public void addAttachment(final File attachment) {
        assert BasePlatformProject.nick(attachment != null);

        mAttachments.add(attachment);
    }

    /**
     * Actually sends the E-Mail message.
     *
     * <p>
     * Sending the message involves firing it through the default E-Mail client configured by the
     * user.
     * </p>
     *
     * @throws IOException in particular if the default E-Mail client could not be started.
     */
    public void send() throws IOException {
        // Only Linux can succeed. The Windows and Mac paths always throw IOException, as does any
        // other platform.
        if (MiscUtilities.isLinux()) {
            sendLinux();
        }
        else if (MiscUtilities.isWindows()) {
            sendWindows();
        }
        else if (MiscUtilities.isMac()) {
            sendMac();
        }
        else {
            throw new IOException("Cannot send email message: Unknown platform type");
        }
    }

    private void sendLinux() throws IOException {
        final List<String> args = new ArrayList<String>();

        // Builds the command as xdg-email [--subject S] [--body B] [--attach path]... address...,
        // with all options placed before the positional addresses.
        args.add("xdg-email");

        // The subject defaults to "", so no --subject option is passed unless a non-empty one was
        // set.
        if (mSubject != null && !mSubject.isEmpty()) {
            // add in subject argument
            args.add("--subject");
            args.add(mSubject);
        }

        if (mBody != null && !mBody.isEmpty()) {
            args.add("--body");
            args.add(mBody);
        }

        for (File file : mAttachments) {
            // link in the names of the files noted in the attachment
            // list.
            args.add("--attach");
            // An absolute path resolves the same regardless of the child process's working
            // directory.
            args.add(file.getAbsolutePath());
        }

        for (String address : mToAddresses) {
            args.add(address);
        }

        // Each list entry becomes exactly one argument with no shell parsing, so spaces in a
        // subject or path need no quoting.
        ProcessBuilder procBuilder = new ProcessBuilder(args);
        ProcessResult result = null;

        try {
            result = ProcessUtilities.exec(procBuilder);
        }
        catch (ProcessException ex) {
            // Wrapped so that callers only have to handle IOException.
            throw new IOException("Error sending email", ex);
        }

        // result is non-null here because exec either returned a value or threw.
        if (result.getExitCode() != 0) {
            throw new IOException("Error sending email: xdg-email returned non 0 exit code: "
                                  + result.getExitCode());
        }
    }

    private void sendWindows() throws IOException {
        throw new IOException("Email sending not implemented on Windows yet.");
    }

    private void sendMac() throws IOException {
        throw new IOException("Email sending not implemented on Mac yet.");
    }

    /**
     * Returns whether or not this platform supports email sending. If it does not, then the
     * application should implement an alternative.
     * @return Whether or not sending email is supported.
     */
    public static boolean isEMailSendingSupported() {
        // for now just linux. 
        return MiscUtilities.isLinux();
    }

    private final List<String> mToAddresses = new ArrayList<String>(2);
    private final List<File> mAttachments = new ArrayList<File>(2);
    private String mSubject = "";
    private String mBody = "";
}
