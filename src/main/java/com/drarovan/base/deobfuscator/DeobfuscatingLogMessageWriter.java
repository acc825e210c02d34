package com.drarovan.base.deobfuscator;

import com.drarovan.base.log.LogLevel;
import com.drarovan.base.log.LogMessageWriter;
import com.drarovan.projects.BaseDeobfuscatorProject;

class DeobfuscatingLogMessageWriter implements LogMessageWriter
{
   public DeobfuscatingLogMessageWriter(LogMessageWriter logMessageWriter)
   {
      assert BaseDeobfuscatorProject.nick(logMessageWriter != null);

      mLogMessageWriter = logMessageWriter;
   }

   @Override
   public void write(String timestamp, LogLevel logLevel, String module, String message, String exceptionAsString)
   {
      // Missing or empty exception text reaches the wrapped writer as null.
      mLogMessageWriter.write(timestamp, logLevel, module, message,
         ((exceptionAsString == null) || exceptionAsString.isEmpty())
            ? null : Deobfuscator.deobfuscate(exceptionAsString));
   }

   @Override
   public void flush()
   {
      mLogMessageWriter.flush();
   }

   private final LogMessageWriter mLogMessageWriter;
}
