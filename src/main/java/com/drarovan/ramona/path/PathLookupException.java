package com.drarovan.ramona.path;

import com.drarovan.ramona.path.scanner.ModelPathException;

/** Base class for exceptions thrown when a path cannot be resolved. */
public abstract class PathLookupException extends ModelPathException {
   /**
    * A fixed serial ID keeps serialized forms compatible while the fields stay unchanged.
    */
   private static final long serialVersionUID = -2031191224172606003L;
}
