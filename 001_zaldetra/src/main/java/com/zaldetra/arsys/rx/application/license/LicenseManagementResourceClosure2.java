/*
 * Supplies a JAX-RS StreamingOutput whose body is a byte array fixed at construction, so the
 * runtime writes a finished report rather than building it while streaming.
 */
package com.zaldetra.arsys.rx.application.license;

import java.io.IOException;
import java.io.OutputStream;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.StreamingOutput;

// Streams the already generated report bytes to the response.
class LicenseManagementResourceClosure2
  implements StreamingOutput
{
  /**
   * Held by reference, so changes made to the array after construction appear in the written
   * output.
   */
  private final byte[] reportData;
  
  LicenseManagementResourceClosure2(LicenseManagementResource resource, byte[] reportData) {
    this.reportData = reportData;
  }
  
  public void write(OutputStream os)
    throws IOException, WebApplicationException
  {
    // The whole array goes out in one write, and flush then pushes any buffered bytes on. A null
    // array throws NullPointerException here.
    os.write(reportData);
    os.flush();
  }
}
