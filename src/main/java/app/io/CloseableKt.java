package app.io;

import java.io.Closeable;
import java.io.IOException;

import kotlin.ExceptionsKt;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.Nullable;

public final class CloseableKt {

  /**
   * Closes the receiver. A failure in close is added to cause as suppressed, so the first
   * exception is kept.
   */
  @PublishedApi
  @SinceKotlin(version = "1.1")
  public static final void closeFinally(@Nullable Closeable $this$closeFinally, @Nullable Throwable cause) throws IOException {
     // A null resource has nothing to close. With no pending cause, an exception from close
     // reaches the caller.
     if($this$closeFinally == null) {
         return;
     }
     if(cause == null) {
         $this$closeFinally.close();
         return;
     }
     else {
         try {
             $this$closeFinally.close();
         } catch(Throwable e) {
             ExceptionsKt.addSuppressed(cause, e);
         }
     }
  }
}
