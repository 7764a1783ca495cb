/*
 * Tests the consent check and send under Robolectric, with a local server posing as the HTTP proxy
 * for the fixed https host. A check runs synchronously and only queues its send. post() points the
 * JVM-wide proxy selector and default TLS socket factory at the server, runs the single queued
 * send, and returns what the server received. Client callbacks append to results. The config's
 * store keeps the last successful send, and later checks compare against it.
 */
package app.consent.request

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.core.internal.InternalCore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// The JDK's own TLS serves both ends; Conscrypt as first provider breaks its start.
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConsentTaskTest {
	private val context = RuntimeEnvironment.getApplication()
	/**
	 * The lambda given to the config fills this list instead of running the sends, so the test
	 * decides when, or whether, a queued send runs.
	 */
	private val queued = ArrayList<Runnable>()
	private val results = ArrayList<String>()
	private val client = object : ConsentClient {
		override fun onSuccess(response: String) { results.add("ok $response") }
		override fun onError(code: Int, message: String) { results.add("$code $message") }
	}
	private val config = ConsentConfig(context, ConsentStore(context), { queued.add(it) }, client, "key")
	private val proxies = ProxySelector.getDefault()
	private val sockets = HttpsURLConnection.getDefaultSSLSocketFactory()

	init {
		// Granted at install on a device, as the manifest declares it.
		shadowOf(context).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
	}

	@After
	fun restore() {
		ProxySelector.setDefault(proxies)
		HttpsURLConnection.setDefaultSSLSocketFactory(sockets)
	}

	/** Runs a check; true when it queued a send. */
	private fun sends(data: ExternalConsentData): Boolean {
		queued.clear()
		ConsentCheckTask(config, data).run()
		return queued.isNotEmpty()
	}

	/**
	 * The fixed https host is reached through a JVM proxy setting that points at a local server,
	 * which takes the CONNECT, then the request over TLS with a certificate for that host.
	 * Status 0 refuses the tunnel.
	 */
	private class Server(status: Int, answer: String) {
		/**
		 * Port 0 lets the system pick a free port, which post() reads back; a single accept()
		 * serves exactly one connection.
		 */
		val socket = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
		var connect = ""
		var head = ""
		var json = JSONObject()
		/**
		 * A daemon thread, so a request that never arrives cannot keep the JVM alive; post() waits
		 * on it for at most ten seconds.
		 */
		val worker = thread(isDaemon = true) {
			socket.accept().use { raw ->
				connect = readHead(raw.getInputStream())
				if (status == 0) {
					raw.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".toByteArray())
					return@use
				}
				raw.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".toByteArray())
				// This overload builds a server-mode TLS socket over the already open tunnel, null
				// meaning no bytes were read ahead; true closes the raw socket with it.
				val tls = tlsContext.socketFactory.createSocket(raw, null, true)
				head = readHead(tls.getInputStream())
				// The body length comes from the head; without a Content-Length header, !! throws
				// on the worker thread and json stays empty.
				val length = Regex("Content-Length: (\\d+)", RegexOption.IGNORE_CASE).find(head)!!.groupValues[1].toInt()
				// Exactly length bytes are read and then gunzipped, so the JSON the tests compare
				// is what the client compressed.
				json = JSONObject(GZIPInputStream(tls.getInputStream().readNBytes(length).inputStream()).reader().readText())
				tls.getOutputStream().write("HTTP/1.1 $status X\r\nContent-Length: ${answer.length}\r\nConnection: close\r\n\r\n$answer".toByteArray())
				tls.close()
			}
			socket.close()
		}

		private fun readHead(input: InputStream): String {
			val head = StringBuilder()
			// Reads one byte at a time so nothing past the blank line is consumed: the TLS
			// handshake follows the CONNECT head, and the body follows the POST head. check fails
			// at end of stream instead of looping on -1.
			while (!head.endsWith("\r\n\r\n")) head.append(input.read().also { check(it >= 0) }.toChar())
			return head.toString()
		}
	}

	private fun post(data: ExternalConsentData, status: Int = 200, answer: String = "{}"): Server {
		val server = Server(status, answer)
		val address = InetSocketAddress(InetAddress.getLoopbackAddress(), server.socket.localPort)
		// Every URI goes to the local server as an HTTP proxy, so the https request opens with a
		// CONNECT to port 443 of the host.
		ProxySelector.setDefault(object : ProxySelector() {
			override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, address))
			override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
		})
		HttpsURLConnection.setDefaultSSLSocketFactory(tlsContext.socketFactory)
		assertTrue(sends(data))
		queued.single().run()
		server.worker.join(10000)
		return server
	}

	@Test
	fun offlineSendsNothing() {
		shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
		assertFalse(sends(ExternalConsentData(1, "A")))
	}

	@Test
	fun sendsOnlyWhatDiffersFromTheLastSend() {
		// onSuccess stores the given data as the last send without any network call, setting the
		// baseline that the following checks compare against.
		ConfigCallback(config, ExternalConsentData(1, "A")).onSuccess("")
		assertFalse(sends(ExternalConsentData(1, "A")))
		assertTrue(sends(ExternalConsentData(1, "B")))
		assertTrue(sends(TcfV2ConsentData("A", arrayOf())))
		ConfigCallback(config, TcfV2ConsentData("A", arrayOf(1, 2))).onSuccess("")
		// Vendor ids match in any order: [2,1] equals the stored [1,2], while [1,3] and [1]
		// differ.
		assertFalse(sends(TcfV2ConsentData("A", arrayOf(2, 1))))
		assertTrue(sends(TcfV2ConsentData("A", arrayOf(1, 3))))
		assertTrue(sends(TcfV2ConsentData("A", arrayOf(1))))
		assertTrue(sends(ExternalConsentData(2, "A")))
		assertTrue(sends(TcfV2ConsentData("B", arrayOf(1, 2))))
	}

	@Test
	fun successPostsGzippedFieldsAndStoresTheSend() {
		val server = post(TcfV2ConsentData("A", arrayOf(5, 7)), 201, "{\"a\":1}")
		assertTrue(server.connect.startsWith("CONNECT $HOST:443 "))
		assertTrue(server.head.startsWith("POST /v2/external-consent "))
		assertTrue(server.head.contains("Content-Encoding: gzip"))
		// The fields must appear in this order; deviceId is read here through
		// InternalCore.getAaid.
		val expected = "{\"assetType\":\"android\",\"assetKey\":\"key\",\"deviceId\":\"${InternalCore.getAaid(context).id}\",\"iabString\":\"A\""
		assertEquals("$expected,\"vendorIds\":[5,7]}", server.json.toString())
		assertEquals(listOf("ok {\"a\":1}"), results)
		assertFalse(sends(TcfV2ConsentData("A", arrayOf(7, 5))))

		// An empty vendor list leaves vendorIds out, and external data sends exactly four fields.
		assertFalse(post(TcfV2ConsentData("A", arrayOf())).json.has("vendorIds"))
		assertEquals(4, post(ExternalConsentData(1, "B")).json.length())
		assertFalse(sends(ExternalConsentData(1, "B")))
	}

	@Test
	fun failuresReachTheClientAndStoreNothing() {
		post(ExternalConsentData(1, "A"), 400, "bad")
		// Status 0 makes the proxy refuse the tunnel, which reaches onError with code 0 and the
		// 502 in its message.
		post(ExternalConsentData(1, "A"), 0)
		assertEquals("400 bad", results[0])
		assertTrue(results[1], results[1].startsWith("0 ") && results[1].contains("502"))
		assertTrue(sends(ExternalConsentData(1, "A")))
	}

	companion object {
		const val HOST = "consent-manager-events.ogury.io"

		/** A self-signed certificate for the fixed host, made by the JDK's keytool and trusted. */
		val tlsContext: SSLContext by lazy {
			// The file is deleted at once, leaving only a fresh path for keytool to write the
			// keystore into; deleteOnExit removes it afterwards.
			val file = File.createTempFile("consent", ".p12").apply { delete(); deleteOnExit() }
			val keytool = File(System.getProperty("java.home"), "bin/keytool").path
			// The SAN entry matches HOST, so HTTPS hostname verification accepts the certificate,
			// which stays valid for two days.
			ProcessBuilder(keytool, "-genkeypair", "-keystore", file.path, "-storepass", "secret", "-alias", "t",
				"-keyalg", "EC", "-dname", "CN=$HOST", "-ext", "SAN=dns:$HOST", "-validity", "2").inheritIO().start().waitFor()
			val store = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, "secret".toCharArray()) } }
			val keys = KeyManagerFactory.getInstance("SunX509").apply { init(store, "secret".toCharArray()) }
			// The same keystore serves as key store and trust store, so the client trusts the
			// server's own self-signed certificate.
			val trust = TrustManagerFactory.getInstance("PKIX").apply { init(store) }
			SSLContext.getInstance("TLS", "SunJSSE").apply { init(keys.keyManagers, trust.trustManagers, null) }
		}
	}
}
