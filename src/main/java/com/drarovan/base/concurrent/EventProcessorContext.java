/*
 * Keeps a per-thread stack of the event processors that are currently processing events, so code
 * running inside an event can find its processor. Begin and end calls must be paired in nested
 * order, since each end call expects to pop the processor that the matching begin call pushed.
 */
package com.drarovan.base.concurrent;

import com.drarovan.projects.BaseConcurrentProject;

import java.util.ArrayDeque;
import java.util.Deque;

public final class EventProcessorContext
{
	private EventProcessorContext()
	{
	}

	public static void beginProcessingEvent(EventProcessor eventProcessor)
	{
		assert BaseConcurrentProject.nick(eventProcessor != null);

		final Deque<EventProcessor> stack = CURRENT.get();
		stack.push(eventProcessor);
	}

	public static void endProcessingEvent(EventProcessor eventProcessor)
	{
		assert BaseConcurrentProject.nick(eventProcessor != null);

		final Deque<EventProcessor> stack = CURRENT.get();
		assert BaseConcurrentProject.nick(!stack.isEmpty());
		final EventProcessor poppedEventProcessor = stack.pop();
		assert BaseConcurrentProject.nick(poppedEventProcessor == eventProcessor);
	}

	public static EventProcessor getCurrentEventProcessor()
	{
		final Deque<EventProcessor> stack = CURRENT.get();
		if (stack.isEmpty())
			return null;
		// Returns the innermost processor, which is the one pushed most recently.
		return stack.peek();
	}

	public static boolean hasCurrentEventProcessor()
	{
		final Deque<EventProcessor> stack = CURRENT.get();
		if (stack.isEmpty())
			return false;
		return stack.peek() != null;
	}

	public static EventProcessor getCurrentPersistentEventProcessor()
	{
		final Deque<EventProcessor> stack = CURRENT.get();
		// ArrayDeque iterates from the top of the stack, so this finds the innermost processor
		// that is not scoped, or returns null if there is none.
		for (EventProcessor eventProcessor : stack)
		{
			if (!eventProcessor.isScoped())
				return eventProcessor;
		}
		return null;
	}
	
	// ------------------------------------------------------------------------------------------
	
	private static final ThreadLocal<Deque<EventProcessor>> CURRENT
		= ThreadLocal.withInitial(ArrayDeque::new);
}
