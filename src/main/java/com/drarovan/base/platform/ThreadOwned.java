package com.drarovan.base.platform;

/**
 * Objects implementing this interface keep track of their owning thread.
 *
 */
public interface ThreadOwned
{
    /**
     * Returns the Thread that owns the object. The default assumption is that the object is created by the owner Thread,
     * later can be accessed only by the owner Thread or possible a Worker Thread provided by the owner Thread.
     *
     * <p>
     * <strong>WARNING:</strong> Calling this method is generally not thread safe! This method is thread safe if and only if
     * either it is called by the owner Thread, or it is called by the GUI Thread <em>and</em> we can prove that no changes
     * to the owner Thread of the object is possible. In any other cases, there are no guarantees. Think twice before using
     * this method. In most cases you propably do not need it at all.
     * </p>
     *
     * @return the owner Thread.
     */
    Thread getOwnerThread();

    /**
     * Enables a change of the owner Thread.
     *
     * <p>
     * <strong>WARNING:</strong> Calling this method is only safe if there are no further interactions with the object in
     * other threads before this method was called. Some examples of wrong Thread access are using the object in a different
     * thread for processing or calling {@link #getOwnerThread()} in a different thread than the Thread we transfer ownership
     * to.
     * </p>
     *
     * @param newOwningThread the Thread the ownership should be transferred to.
     */
    void transferOwnershipToThread(Thread newOwningThread);
}
