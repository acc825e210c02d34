/*
 * Passes request objects between two threads through a pair of plain lists, using each list's own
 * monitor for locking. A peer built with the same two lists in swapped order reads what this side
 * writes. writeRequest appends to the sent list and wakes its waiters. readRequest blocks on the
 * received list until an object arrives or close() is called, then takes the oldest entry. Once
 * closed, every method except close() throws IOException.
 */
package com.drarovan.ramona.protocol;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;

import java.io.IOException;
import java.util.List;

/**
 * Connection on which requests can be sent through thread-safe queues. Blocks if nothing is in the received queue to be
 * read, notifies others if something is written into the sent queue.
 */
public class InterThreadConnection extends AbstractConnection
{
   /**
    * The lists are kept by reference, not copied. Every access to them here synchronizes on the
    * list itself.
    */
   public InterThreadConnection(final List<ModelObject> sentQueue, final List<ModelObject> receivedQueue)
   {
      mSentQueue = sentQueue;
      mReceivedQueue = receivedQueue;
   }

   @Override
   public void writeRequest(final ModelObject request) throws IOException
   {
      if (mIsClosed)
         throw new IOException("Connection closed");

      synchronized (mSentQueue)
      {
         mSentQueue.add(request);
         // Wakes a peer blocked in readRequest on this same list.
         mSentQueue.notifyAll();
      }
   }

   @Override
   public void flush() throws IOException
   {
      if (mIsClosed)
         throw new IOException("Connection closed");
   }

   @Override
   public ModelObject readRequest() throws IOException, SerializationException
   {
      if (mIsClosed)
         throw new IOException("Connection closed");

      final ModelObject object;
      synchronized (mReceivedQueue)
      {
         // The loop rechecks both conditions after each wake-up, because notifyAll can come from a
         // write or from close().
         while (mReceivedQueue.isEmpty() && !mIsClosed)
         {
            try
            {
               mReceivedQueue.wait();
            }
            catch (final InterruptedException e)
            {
               // An interrupted wait surfaces as an IOException that wraps the
               // InterruptedException.
               throw new IOException(e);
            }
         }

         // A closed connection throws even if objects are still queued.
         if (mIsClosed)
            throw new IOException("Connection closed");

         assert RamonaClientServerJavaProject.nick(!mReceivedQueue.isEmpty());
         // Removing index 0 gives first-in, first-out order.
         object = mReceivedQueue.remove(0);
      }

      return object;
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T extends ModelObject> T readRequest(final ClassDefinition<T> expectedRequestType) throws IOException,
   SerializationException
   {
      final ModelObject request = readRequest();
      assert RamonaClientServerJavaProject.nick(request != null);
      // On a type mismatch the request has already been taken from the queue.
      if (!request.isInstanceOf(expectedRequestType))
         throw new UnexpectedObjectTypeException(expectedRequestType, request.getDefinition());

      return (T)request;
   }

   @Override
   public void close() throws IOException
   {
      mIsClosed = true;
      synchronized (mReceivedQueue)
      {
         // Only readers of this side's received list are woken. A peer waiting on its own received
         // list is not notified.
         mReceivedQueue.notifyAll();
      }
   }

   @Override
   public String toString()
   {
      return this.getClass().getSimpleName();
   }

   protected final List<ModelObject> mSentQueue;
   protected final List<ModelObject> mReceivedQueue;
   private boolean mIsClosed;
}
