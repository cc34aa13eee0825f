/*
 * Holds one report file's start time, end time, session id and path. All four fields are final and
 * set only in the constructor, so an instance never changes.
 */
package app.report;

class FileMetadata {
    public final long startTime;
    public final long endTime;
    public final String sessionId;
    public final String filePath;

    public FileMetadata(long startTime, long endTime, String sessionId, String filePath) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.sessionId = sessionId;
        this.filePath = filePath;
    }
}
