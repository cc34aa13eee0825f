/*
 * Holds a key, a value and a Report together in final public fields.
 */
package crashreport;

public class ReportRecord {
	public final String key;
	public final String value;
	public final Report report;
	
	public ReportRecord(String key, String value, Report report) {
		this.key = key;
		this.value = value;
		this.report = report;
	}
}
