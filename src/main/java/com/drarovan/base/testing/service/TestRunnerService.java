/*
 * Exposes a TestableApplication's tests as a network service. Each accepted socket gets a
 * TestRunnerClientHandler, which pulls registries through the supplier and runners through
 * createTestRunner. Connected clients are counted: the count rises after a handshake succeeds and
 * falls in aboutToStopClientHandler. When it reaches zero and a system property is set, the
 * process exits. The service also holds the named options that are sent to clients and updated by
 * their boolean-option commands.
 */
package com.drarovan.base.testing.service;

import com.drarovan.base.server.Service;
import com.drarovan.base.server.ServiceClientHandler;
import com.drarovan.base.test.protocol.TestProtocol;
import com.drarovan.base.test.protocol.TestRunnerOption;
import com.drarovan.base.testing.Test;
import com.drarovan.base.testing.TestRegistry;
import com.drarovan.base.testing.TestRunner;
import com.drarovan.base.testing.TestableApplication;
import com.drarovan.projects.BaseTestFrameworkProject;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * A service that allows running of Tests by external test suites.
 */
public class TestRunnerService extends Service<TestRunnerClientHandler> {
	public TestRunnerService(TestableApplication application, String testSetName,
			Supplier<TestRegistry> testRegistrySupplier) {
		super(TestProtocol.SERVICE_TYPE, testSetName);
		mApplication = application;
		mTestSetName = testSetName;
		mTestRegistrySupplier = testRegistrySupplier;
	}
	
	/**
	 * Defaults to the all-tests set name and the application's own registry factory.
	 */
	public TestRunnerService(TestableApplication application) {
		
		this(application, TestProtocol.ALL_TEST_SET_NAME, application::createTestRegistry);
	}

	public TestableApplication getApplication() {
		return mApplication;
	}
	
	public String getTestSetName() {
		return mTestSetName;
	}
	
	/**
	 * Called for each new handler and each refresh, so every call gets a registry from the
	 * supplier.
	 */
	public TestRegistry createTestRegistry() {
		return mTestRegistrySupplier.get();
	}
	
	@Override
	protected TestRunnerClientHandler createClientHandler(Socket socket) throws IOException {
		assert BaseTestFrameworkProject.nick(mNumConnectedClients >= 0);
		TestRunnerClientHandler clientHandler = new TestRunnerClientHandler(this, socket);
		// Incremented only after the constructor returns, so a handshake that throws is never
		// counted.
		mNumConnectedClients++;
		return clientHandler;
	}

	protected TestRunner createTestRunner(Test test, TestRunnerClientHandler clientHandler) {
		return new TestRunner(test, clientHandler);
	}
	
	@Override
	public void aboutToStopClientHandler(ServiceClientHandler clientHandler) {
		super.aboutToStopClientHandler(clientHandler);
		clientDisconnected();
	}

	private void clientDisconnected() {
		assert BaseTestFrameworkProject.nick(mNumConnectedClients > 0);
		mNumConnectedClients--;
		
		if (mNumConnectedClients == 0) {
			allClientsDisconnected();
		}
	}

	protected void allClientsDisconnected() {
		// Only the presence of the property is tested, so any value, even an empty one, forces
		// shutdown.
		if (System.getProperty("shouldForceShutdownWhenAllTestClientsDisconnect") != null) {
			forceShutdownServer();
		}
	}
	
	protected void shutdownServer() {
		System.exit(0);
	}
	
	protected void forceShutdownServer() {
		System.exit(0);
	}
	
	public List<TestRunnerOption> getOptions() {
		// Read-only view; changes go through addOption.
		return Collections.unmodifiableList(mOptions);
	}
	
	public void addOption(TestRunnerOption option) {
		mOptions.add(option);
	}

	/**
	 * Linear search by exact name that returns null when no option matches, which
	 * handleSetBoolOption turns into an IOException.
	 */
	public TestRunnerOption getOption(String name) {
		for (TestRunnerOption option : mOptions) {
			if (option.getName().equals(name)) {
				return option;
			}
		}
		
		return null;
	}
	
	private final TestableApplication mApplication;
	private final String mTestSetName;
	private final Supplier<TestRegistry> mTestRegistrySupplier;
	private int mNumConnectedClients;
	private final List<TestRunnerOption> mOptions = new ArrayList<>(3);
}
