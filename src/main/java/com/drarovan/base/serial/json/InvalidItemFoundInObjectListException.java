package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.Token;
import com.drarovan.base.serial.SerializationException;

public class InvalidItemFoundInObjectListException extends SerializationException {
  // The token of the invalid item found in the object list
  private final Token mToken;

  public InvalidItemFoundInObjectListException(Token tokenFound) {
    mToken = tokenFound;
  }

  public Token getToken() {
    return mToken;
  }

  @Override
  protected Object[] getMessageParams() {
    // The message reports only where the offending token starts, so the token must not be null.
    return new Object[]{mToken.getStartLocation().toString()};
  }
}
