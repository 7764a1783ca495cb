package app.consent.request

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** The text as gzip-compressed UTF-8. */
internal fun gzip(text: String): ByteArray {
	val bytes = ByteArrayOutputStream()
	GZIPOutputStream(bytes).use { it.write(text.toByteArray(Charsets.UTF_8)) }
	return bytes.toByteArray()
}

/** A whole answer as UTF-8 text, unzipped when its encoding is gzip; no stream reads as "". */
internal fun readResponse(stream: InputStream?, encoding: String?): String {
	if (stream == null) {
		return ""
	}
	val input = if ("gzip".equals(encoding, ignoreCase = true)) GZIPInputStream(stream) else stream
	return input.bufferedReader(Charsets.UTF_8).use { it.readText() }
}
