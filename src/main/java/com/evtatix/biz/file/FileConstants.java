/*
 * Holds one shared integer constant used by the file upload code.
 */
package com.evtatix.biz.file;

public interface FileConstants {
    int UPLOAD_BASE_64_LENGTH = 2;
}
