/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.core.constants;

import java.io.File;

public interface IoConstants {
    String PATH_SLASH = File.separator;
}
