// Stand-in for the maker's server (test side): plain HTTP on 127.0.0.1 serving every endpoint of
// api.ApiService from the data files in stubs/host/data, keeping what is uploaded and answering
// with URLs on itself; text documents are converted to PDF with PDFBox, other kinds are refused;
// Excel workbooks (.xlsx) are parsed with fastexcel-reader (first row: the column heads); a font's
// preview picture is its name drawn in the served font file (java.awt).
// In data files "{base}" stands for this server's URL.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Answers the app's HTTP API from one HttpServer on the loopback address, on a port the system
 * picks, so url is known as soon as the object exists. That lets start() fill "{base}" while it
 * seeds the in-memory templates from templates.json. One context routes every path to handle,
 * which logs the request, reads the body once and dispatches on the path; an exception becomes a
 * 500 text reply. JSON answers go through ok or fail and always carry status 200, with the outcome
 * in "code" and "ok". Other data files are re-read on every request.
 */
class StandInServer(private val dataDir: File = File(System.getProperty("standin.data", "stubs/host/data"))) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val gson = Gson()
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** "METHOD path" of every request, in order. */
    val requests = CopyOnWriteArrayList<String>()
    /** Uploaded and converted files by key. */
    val files = ConcurrentHashMap<String, ByteArray>()
    val recordedSns = CopyOnWriteArrayList<String>()
    private val templates = CopyOnWriteArrayList<JsonObject>()
    private var nextTemplateId = 1000

    fun start(): StandInServer {
        data("templates.json").forEach { templates.add(it.asJsonObject) }
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                send(ex, 500, "text/plain", (e.message ?: "error").toByteArray())
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun data(name: String): JsonArray =
        JsonParser.parseString(File(dataDir, name).readText().replace("{base}", url)).asJsonArray

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        requests.add("${ex.requestMethod} $path")
        val body = ex.requestBody.readBytes()
        val json = { JsonParser.parseString(String(body)) }
        val req = { json().asJsonObject }
        when (path) {
            "printer/sn/record" -> {
                val sn = req().str("productSn")
                if (sn.isNullOrEmpty()) reply(ex, fail(500, "productSn is required"))
                else { recordedSns.add(sn); reply(ex, ok(sn)) }
            }
            "printer/details" -> {
                val id = ex.requestURI.query?.substringAfter("id=")?.toDoubleOrNull()
                val details = data("printer_details.json").map { it.asJsonObject }.firstOrNull { it.num("id") == id }
                reply(ex, if (details == null) fail(404, "No such printer") else ok(details))
            }
            "file/upload" -> {
                val parts = multipart(ex, body)
                val folder = parts.firstOrNull { it.name == "folder" }?.let { String(it.bytes) } ?: "file"
                reply(ex, ok(parts.filter { it.fileName != null }.map { store("$folder/${it.fileName}", it.fileName!!, it.bytes) }))
            }
            "template/add" -> {
                val t = req()
                t.addProperty("templateId", nextTemplateId++)
                reply(ex, ok(saveTemplate(t, JsonObject())))
            }
            "template/update" -> {
                val t = req()
                val old = templates.firstOrNull { it.num("templateId") == t.num("templateId") }
                reply(ex, if (old == null) fail(500, "template not found") else ok(saveTemplate(t, old)))
            }
            "template/page" -> {
                val r = req()
                reply(ex, ok(page(templates.filter { t -> listOf("categoryId", "userId", "width", "height").all { r.matches(t, it) } }, r)))
            }
            "template/delete" -> {
                val ids = json().asJsonArray.map { it.asInt }
                templates.removeIf { it.num("templateId")?.toInt() in ids }
                reply(ex, ok(null))
            }
            "label/template/page" -> {
                val r = req()
                reply(ex, ok(page(data("label_templates.json").map { it.asJsonObject }.filter { r.matches(it, "categoryId") }, r)))
            }
            "label/category" -> {
                val r = req()
                reply(ex, ok(data("categories.json").map { it.asJsonObject }
                    .filter { r.matches(it, "categoryType") && r.matches(it, "equipmentId") }))
            }
            "sticker/category" -> reply(ex, ok(data("categories.json").map { it.asJsonObject }.filter { it.num("categoryType") == 1.0 }))
            "sticker/page" -> {
                val r = req()
                reply(ex, ok(page(data("stickers.json").map { it.asJsonObject }.filter { r.matches(it, "categoryId") }, r)))
            }
            "graphic/category" -> reply(ex, ok(data("graphic_categories.json")))
            "graphic/page" -> {
                val r = req()
                reply(ex, ok(page(data("graphics.json").map { it.asJsonObject }.filter { r.matches(it, "categoryId") }, r)))
            }
            "tattoo/category" -> reply(ex, ok(data("tattoo_categories.json")))
            "tattoo/content" -> {
                val category = ex.requestURI.query?.substringAfter("category=")?.let { java.net.URLDecoder.decode(it, "UTF-8") }
                reply(ex, ok(data("tattoo_materials.json").map { it.asJsonObject }.filter { it.str("category") == category }))
            }
            "frame/page" -> {
                val r = req()
                reply(ex, ok(page(data("borders.json").map { it.asJsonObject }.filter { r.matches(it, "width") }, r)))
            }
            "font/page" -> reply(ex, ok(page(data("fonts.json").map { it.asJsonObject }, req())))
            "file/pdf/convert" -> {
                val part = multipart(ex, body).firstOrNull { it.fileName != null }
                val pdf = part?.takeIf { it.fileName!!.endsWith(".txt", true) }?.let { textToPdf(String(it.bytes)) }
                if (pdf == null) reply(ex, fail(500, "Only text documents can be converted to PDF here"))
                else {
                    val key = "pdf/${part.fileName!!.substringBeforeLast('.')}.pdf"
                    files[key] = pdf
                    reply(ex, ok(mapOf("fileName" to key.removePrefix("pdf/"), "fileSize" to pdf.size, "findFileKey" to key)))
                }
            }
            "file/excel/parse" -> {
                val part = multipart(ex, body).firstOrNull { it.fileName != null }
                val rows = try {
                    part?.let { org.dhatim.fastexcel.reader.ReadableWorkbook(it.bytes.inputStream()).use { wb ->
                        wb.firstSheet.read().map { row -> (0 until row.cellCount).map { i -> row.getCellText(i) ?: "" } } } }
                } catch (e: Exception) { null }
                if (rows.isNullOrEmpty()) reply(ex, fail(500, "Not an Excel workbook"))
                else reply(ex, ok(mapOf("heading" to rows[0], "data" to rows.drop(1), "fileName" to part!!.fileName)))
            }
            "file/download" -> {
                val bytes = files[ex.requestURI.query?.substringAfter("findFileKey=")]
                if (bytes == null) send(ex, 404, "text/plain", "no such file".toByteArray())
                else send(ex, 200, "application/pdf", bytes)
            }
            "software/upgrade" -> {
                val r = req()
                val latest = data("software.json").map { it.asJsonObject }
                    .filter { r.matches(it, "platform") }.maxWithOrNull { a, b -> compareVersions(a.str("version"), b.str("version")) }
                latest?.addProperty("newest", compareVersions(r.str("version"), latest.str("version")) >= 0)
                reply(ex, ok(latest))
            }
            "firmware/upgrade" -> {
                val r = req()
                val latest = data("firmware.json").map { it.asJsonObject }
                    .filter { r.matches(it, "equipmentId") }.maxWithOrNull { a, b -> compareVersions(a.str("versions"), b.str("versions")) }
                if (latest == null) reply(ex, fail(500, "No firmware for this equipment"))
                else {
                    latest.addProperty("newestFlag", compareVersions(r.str("versions"), latest.str("versions")) >= 0)
                    reply(ex, ok(latest))
                }
            }
            "banner/list" -> { val r = req(); reply(ex, ok(data("banners.json").filter { r.matches(it.asJsonObject, "platform") })) }
            "popup/list" -> { val r = req(); reply(ex, ok(data("popups.json").filter { r.matches(it.asJsonObject, "platform") })) }
            "equipment/list" -> reply(ex, ok(data("equipment.json")))
            else -> if (path.startsWith("files/")) file(ex, path.removePrefix("files/"))
            else if (path.startsWith("font/preview/")) fontPreview(ex, path.removePrefix("font/preview/"))
            else send(ex, 404, "text/plain", "no such endpoint: $path".toByteArray())
        }
    }

    /** Keeps the template's fields as the listing answers them; the elements go as a JSON string. */
    private fun saveTemplate(req: JsonObject, into: JsonObject): JsonObject {
        for ((k, v) in req.entrySet()) into.add(k, if (k == "elements" && !v.isJsonNull) JsonParser.parseString(gson.toJson(v.toString())) else v)
        into.addProperty("updateTime", java.time.LocalDateTime.now().toString())
        if (!into.has("createTime")) { into.addProperty("createTime", into.str("updateTime")); templates.add(into) }
        return into
    }

    /** Lays the text out on A4 pages with PDFBox, 50 lines of at most 90 characters a page. */
    private fun textToPdf(text: String): ByteArray = PDDocument().use { doc ->
        val lines = text.lines().flatMap { line -> line.filter { it.code in 32..126 }.chunked(90).ifEmpty { listOf("") } }
        for (pageLines in lines.chunked(50)) {
            val page = PDPage(PDRectangle.A4)
            doc.addPage(page)
            PDPageContentStream(doc, page).use { s ->
                s.beginText()
                s.setFont(PDType1Font.HELVETICA, 11f)
                s.setLeading(14f)
                s.newLineAtOffset(50f, 790f)
                pageLines.forEach { s.showText(it); s.newLine() }
                s.endText()
            }
        }
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }

    private fun store(key: String, name: String, bytes: ByteArray): Map<String, Any> {
        files[key] = bytes
        return mapOf("fileId" to files.size, "fileKey" to key, "fileName" to name, "fileSize" to bytes.size,
            "fileType" to name.substringAfterLast('.', ""), "fileUrl" to "${url}files/$key", "findFileKey" to key)
    }

    /** What is served under files/[key]: an upload, a data file or one of the machine's DejaVu fonts. */
    private fun fileBytes(key: String) = files[key] ?: File(dataDir, "files/$key").takeIf { it.isFile }?.readBytes()
        ?: File("/usr/share/fonts/truetype/dejavu/$key").takeIf { it.isFile }?.readBytes()

    private fun file(ex: HttpExchange, key: String) {
        val bytes = fileBytes(key)
        if (bytes == null) send(ex, 404, "text/plain", "no such file".toByteArray())
        else send(ex, 200, "application/octet-stream", bytes)
    }

    /** A font's preview picture: its family name drawn in the font file served under [key]. */
    private fun fontPreview(ex: HttpExchange, key: String) {
        val bytes = fileBytes(key) ?: return send(ex, 404, "text/plain", "no such font".toByteArray())
        val font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, bytes.inputStream()).deriveFont(28f)
        val image = java.awt.image.BufferedImage(240, 40, java.awt.image.BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply {
            setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            color = java.awt.Color.BLACK
            this.font = font
            drawString(font.family, 4, 30)
            dispose()
        }
        send(ex, 200, "image/png", ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray())
    }

    private fun page(list: List<JsonElement>, req: JsonObject): Map<String, Any> {
        val pageNum = req.num("pageNum")?.toInt() ?: 1
        val pageSize = req.num("pageSize")?.toInt() ?: 50
        val items = list.drop((pageNum - 1) * pageSize).take(pageSize)
        return mapOf("emptyFlag" to items.isEmpty(), "list" to items, "pageNum" to pageNum, "pageSize" to pageSize,
            "pages" to (list.size + pageSize - 1) / pageSize, "total" to list.size)
    }

    private fun ok(data: Any?) = mapOf("code" to 0, "msg" to "success", "ok" to true, "dataType" to 1, "data" to data)

    private fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "ok" to false, "dataType" to 1)

    private fun reply(ex: HttpExchange, answer: Any) = send(ex, 200, "application/json", gson.toJson(answer).toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        // A chunked answer (length 0 here) leaves its length unknown to the client.
        ex.sendResponseHeaders(status, if (chunked) 0 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** When set, answers are sent chunked, without a length. */
    @Volatile var chunked = false

    class Part(val name: String?, val fileName: String?, val bytes: ByteArray)

    private fun multipart(ex: HttpExchange, body: ByteArray): List<Part> {
        val boundary = "--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        return text.split(boundary).drop(1).filter { !it.startsWith("--") }.map { chunk ->
            val head = chunk.substringBefore("\r\n\r\n")
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            Part(Regex(" name=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1), content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.num(key: String): Double? = get(key)?.takeIf { !it.isJsonNull }?.asDouble

    /** True when the request leaves [key] out or the item has the same value. */
    private fun JsonObject.matches(item: JsonObject, key: String) = num(key) == null || num(key) == item.num(key)

    private fun compareVersions(a: String?, b: String?): Int {
        val x = (a ?: "").split('.').map { it.toIntOrNull() ?: 0 }
        val y = (b ?: "").split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    companion object {
        /** One server for the whole test run, with the app's Retrofit pointed at it. */
        val shared: StandInServer by lazy { StandInServer().start() }

        @JvmStatic
        fun main(args: Array<String>) {
            println(StandInServer().start().url)
        }
    }
}
