/*
 * Checked exception whose message is the reason a login attempt was refused.
 */
package com.drarovan.ramona.server;

@SuppressWarnings("serial")
public class LoginRefusedException extends Exception {

	public LoginRefusedException(String reason) {
		super(reason);
	}

}
