// Stands in for the content backend (MainApi under /api/2/, GportApi under /wp-json/) and the
// token endpoint of AuthApi (/auth/access_token). Data is seeded from stubs/backend/data/*.json
// (a list per kind, or one object) and kept in memory; /files/<name> serves small generated files.
package stubs.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLConnection
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import javax.imageio.ImageIO

typealias Obj = MutableMap<String, Any?>

class Backend private constructor(dataDir: File) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val kinds = HashMap<String, MutableList<Obj>>()
    private val objects = HashMap<String, Any?>()
    private val access = ConcurrentHashMap<String, Pair<String, Long>>()
    private val refresh = ConcurrentHashMap<String, String>()
    private val usedCodes = HashSet<String>()
    private val faults = ConcurrentLinkedQueue<Fault>()
    private val recents = ArrayList<String>()
    private var nextId = 10_000L
    private lateinit var server: HttpServer

    /** Lifetime of the access tokens handed out from now on. */
    var tokenLifetimeMs = 3_600_000L

    val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    init {
        dataDir.listFiles { f -> f.name.endsWith(".json") }!!.forEach { f ->
            val v = json.fromJson(f.readText())
            if (v is List<*> && v.all { it is Map<*, *> }) kinds[f.name.removeSuffix(".json")] = v.map { @Suppress("UNCHECKED_CAST") (it as Obj) }.toMutableList()
            else objects[f.name.removeSuffix(".json")] = v
        }
    }

    /** Points the app's Retrofit instances (app.coroutines.AppModule) at this server. */
    fun useForApp() {
        System.setProperty("app.baseUrl.main", "$baseUrl/api/2/")
        System.setProperty("app.baseUrl.gport", "$baseUrl/wp-json/")
        System.setProperty("app.baseUrl.auth", "$baseUrl/auth/")
    }

    fun expireAccessTokens() = access.replaceAll { _, v -> v.first to 0L }

    fun revokeRefreshTokens() = refresh.clear()

    fun stop() = server.stop(0)

    /** Adds an item of a kind, written as the data files write one, as the content's editors would. */
    fun add(kind: String, item: String) = synchronized(this) { list(kind).add(obj(json.fromJson(item))) }

    /** The next content request (whose path holds [path], when given) waits delayMs, then gets this status and raw body instead of its answer. */
    fun queueFault(status: Int, body: String = "{}", delayMs: Long = 0, path: String = "") = faults.add(Fault(status, body, delayMs, path))

    private class Fault(val status: Int, val body: String, val delayMs: Long, val path: String)

    private fun listen(port: Int) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                send(ex, 500, mapOf("message" to e.toString()))
            }
        }
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.start()
    }

    private class Req(val method: String, val path: List<String>, val q: Map<String, String>, val body: Any?, val form: Map<String, String>) { var who = "" }

    private class Fail(val code: Int, message: String) : Exception(message)

    private fun handle(ex: HttpExchange) {
        val uri = ex.requestURI
        val segs = uri.rawPath.split('/').filter { it.isNotEmpty() }.map { dec(it) }
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val isForm = ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true
        val body = if (text.isBlank() || isForm) null else json.fromJson(text)
        val req = Req(ex.requestMethod, segs.drop(if (segs.firstOrNull() == "api") 2 else 1), params(uri.rawQuery), body, if (isForm) params(text) else emptyMap())
        try {
            when (segs.firstOrNull()) {
                "files" -> return file(ex, segs.last())
                "auth" -> return send(ex, 200, token(req))
                "api", "wp-json" -> {
                    faults.firstOrNull { uri.rawPath.contains(it.path) }?.takeIf { faults.remove(it) }?.let {
                        Thread.sleep(it.delayMs)
                        return write(ex, it.status, it.body.toByteArray())
                    }
                    if (!(segs.firstOrNull() == "api" && req.path in listOf(listOf("guest", "token"), listOf("android-update-priorities")))) req.who = user(ex)
                    send(ex, 200, if (segs[0] == "api") main(req) else gport(req))
                }
                else -> throw Fail(404, "Not found")
            }
        } catch (f: Fail) {
            send(ex, f.code, mapOf("message" to f.message))
        }
    }

    // --- tokens ------------------------------------------------------------------------------

    private fun issue(who: String): String = UUID.randomUUID().toString().also { access[it] = who to System.currentTimeMillis() + tokenLifetimeMs }

    private fun user(ex: HttpExchange): String {
        val t = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: throw Fail(401, "Missing token")
        val s = access[t] ?: throw Fail(401, "Unknown token")
        if (s.second < System.currentTimeMillis()) throw Fail(401, "Expired token")
        return s.first
    }

    private fun token(r: Req): Any = synchronized(this) {
        if (r.path != listOf("access_token") || r.method != "POST") throw Fail(404, "Not found")
        when (r.form["grant_type"]) {
            "authorization_code" -> r.form["code"].takeUnless { it.isNullOrEmpty() || !usedCodes.add(it) } ?: throw Fail(400, "invalid_grant")
            "refresh_token" -> refresh.remove(r.form["refresh_token"] ?: "") ?: throw Fail(400, "invalid_grant")
            else -> throw Fail(400, "unsupported_grant_type")
        }
        val rt = UUID.randomUUID().toString().also { refresh[it] = "sso" }
        mapOf("access_token" to issue("sso"), "refresh_token" to rt, "token_type" to "Bearer", "expires_in" to tokenLifetimeMs / 1000)
    }

    // --- content -----------------------------------------------------------------------------

    private val offerTypes = mapOf(
        "offers-groups" to "group-offer", "offers" to "offer", "nsos" to "nso", "sub-nsos" to "sub-nso",
        "transverses-offers" to "transverse-offer", "sub-transverse-offers" to "sub-transverse-offer"
    )

    /** Favorite type string -> kind of the favorited object. */
    private val favoriteKinds = mapOf(
        "externalNews" to "external-news", "expert" to "experts", "useCase" to "cards-groups", "card" to "cards-groups", "folder" to "favorite-folders",
        "news" to "news", "newsFolder" to "news-folders", "offer" to "offers", "groupOffer" to "offers",
        "potentialRoutes" to "potential-routes", "interview" to "interviews", "landeVio" to "path-forward",
        "cxoProfile" to "cxo-profiles", "externalSharedArticle" to "external-shared-articles"
    )

    private fun main(r: Req): Any? = synchronized(this) {
        val p = r.path
        val s0 = p.getOrNull(0)
        val id = p.getOrNull(1)?.toLongOrNull()
        when {
            r.method == "POST" && p == listOf("guest", "token") -> mapOf("token" to issue("guest"))
            p == listOf("users", "me") && r.method == "PATCH" -> {
                val b = r.body as Map<*, *>
                profile().putAll(mapOf("lastOnboardingVersion" to b["lastOnboardingVersion"], "lastOnboardingOs" to b["lastOnboardingOs"], "shouldDisplayOnboarding" to false))
                ok()
            }
            p == listOf("users", "me") -> profile().also {
                it["sectorsCount"] = list("sectors").count { s -> s["isSelected"] == true }
                it["winsCount"] = list("wins").count { w -> w["isMine"] == true }
            }
            p == listOf("users", "me", "sectors") && r.method == "PATCH" -> {
                val items = ((r.body as Map<*, *>)["items"] as List<*>).map { it as Map<*, *> }
                list("sectors").forEach { s ->
                    val b = items.find { num(it["id"]) == num(s["id"]) }
                    s["isSelected"] = b != null && b["isSelected"] != false
                    s["isMain"] = b?.get("isMain") == true
                }
                ok()
            }
            p == listOf("users", "me", "sectors") -> list("sectors")
            p == listOf("users", "me", "wins") -> list("wins").filter { it["isMine"] == true }
            s0 == "favorite-folders" || s0 == "favorites" -> favorites(r, s0, id)
            p == listOf("android-update-priorities") -> objects["update-priorities"]
            p == listOf("features", "flags") -> objects["flags"]
            s0 == "home" -> home(p[1], r.q)
            s0 == "news-folder" -> folder(id!!)
            s0 == "news" && id != null -> get("news", id)
            s0 == "news" -> page(filter(list("news"), r.q).filter { x -> r.q["newsSectionSlug"]?.let { it == x["newsSectionSlug"] } ?: true }, r.q)
            s0 == "external-shared-article" && r.method == "POST" -> {
                val url = (r.body as Map<*, *>)["url"] as String
                val host = URI(url).host ?: url
                list("external-shared-articles").add(mutableMapOf(
                    "id" to ++nextId, "title" to host, "url" to mapOf("displayed" to host, "full" to url), "website" to host,
                    "isShareable" to true, "isEncourageShare" to false, "likesNumber" to 0, "likedByMe" to false,
                    "senderDisplayFullName" to "${profile()["firstname"]} ${profile()["lastname"]}"
                ))
                ok()
            }
            s0 == "external-shared-article" -> get("external-shared-articles", id!!)
            s0 == "like" -> {
                val item = (list("external-shared-articles") + list("news")).find { num(it["id"]) == id } ?: throw Fail(404, "Not found")
                val liked = r.method == "POST"
                if (item["likedByMe"] != liked) item["likesNumber"] = (num(item["likesNumber"]) ?: 0) + if (liked) 1 else -1
                item["likedByMe"] = liked
                mapOf("likesNumber" to item["likesNumber"])
            }
            s0 == "experts" && p.getOrNull(2) != null -> expert(r, id!!, p[2])
            s0 == "experts" && id != null -> get("experts", id)
            s0 == "search" -> search(r)
            s0 == "topics" && id != null -> get("topics", id)
            s0 == "cxo-profiles" -> get("cxo-profiles", id!!)
            s0 == "imperatives" -> get("imperatives", id!!)
            s0 == "potential-routes" -> get("potential-routes", id!!)
            s0 == "path-forward" -> get("path-forward", id!!)
            s0 == "industry" -> get("industries", id!!)
            s0 == "industries" -> list("industries").filter { hasSector(it, setOf(id!!)) }
            s0 == "industry-use-cases" && p.getOrNull(1) == "potential-routes" ->
                list("industry-use-cases").filter { num(it["potentialRouteId"]) == p[2].toLong() }
            s0 == "industry-use-cases" -> get("industry-use-cases", id!!)
            s0 == "cxo-keywords-definitions" -> get("definitions", id!!)
            s0 == "user-wins" -> wins(r, p.getOrNull(1))
            p == listOf("comments", "questions-answers") -> list("story-questions")
            s0 == "customer-stories" -> page(filter(list("customer-stories").filter { num(it["offerId"]) == r.q["offerId"]?.toLong() }, r.q), r.q)
            s0 == "feedbacks" && r.method == "POST" -> ok().also { list("feedbacks").add(obj(r.body)) }
            p == listOf("feedbacks", "reasons") ->
                list("feedback-reasons").filter { x -> r.q["isExpertQuotaReason"]?.let { (x["isExpertQuotaReason"] == true) == it.toBoolean() } ?: true }
            s0 == "cards-groups" && id != null -> get("cards-groups", id)
            s0 == "interviews" && id != null -> get("interviews", id)
            s0 in listOf("cards-groups", "external-news", "experts", "interviews", "topics") && p.size == 1 ->
                page(filter(list(s0!!), r.q), r.q)
            s0 in offerTypes -> offers(r, offerTypes.getValue(s0!!), id, p.getOrNull(2))
            else -> throw Fail(404, "Not found")
        }
    }

    private fun gport(r: Req): Any? = synchronized(this) {
        val p = r.path
        when {
            p.take(3) == listOf("cg-portfolio", "v1", "home") -> main(r.copy(p.drop(2).let { if (it.size > 2) it.drop(1) else it }))
            p == listOf("wp", "v2", "collaterals-taxonomy") -> list("taxonomy-categories").filter { num(it["parent"]) == (r.q["parent"]?.toLong() ?: 0L) }
            p == listOf("cg-portfolio", "v1", "search-gtmtools") -> mapOf("results" to page(
                filter(list("gtm-tools"), r.q).filter { r.q["only_priorities"] != "true" || it["isPriority"] == true }, r.q
            ))
            p.take(3) == listOf("cg-portfolio", "v1", "gpcollaterals") -> list("collaterals").filter { num(it["id"]) == p[3].toLong() }
            else -> throw Fail(404, "Not found")
        }
    }

    private fun Req.copy(path: List<String>) = Req(method, path, q, body, form)

    private fun offers(r: Req, type: String, id: Long?, sub: String?): Any? {
        if (id == null) return page(filter(list("offers").filter { it["type"] == type }, r.q), r.q)
        val offer = get("offers", id)
        if (offer["type"] != type) throw Fail(404, "Not found")
        return when (sub) {
            null -> offer + ("offers" to (offer["offers"] ?: filter(list("offers").filter { num(it["parentOfferGroupId"]) == id }, r.q)))
            "cards-groups" -> mapOf(
                "cardsGroups" to (offer["cardsGroups"] ?: list("cards-groups").filter { num(it["offerId"]) == id }),
                "coverDetails" to (offer["coverDetails"] ?: mapOf("showAllCustomerStories" to false))
            )
            "comments" -> {
                list("comments").add(obj(r.body).also { it["offerId"] = id })
                offer["isAlreadyRated"] = true
                ok()
            }
            else -> throw Fail(404, "Not found")
        }
    }

    private fun home(type: String, q: Map<String, String>): Any {
        val layout = (objects["home"] as Map<*, *>)[type] as? List<*> ?: throw Fail(404, "Not found")
        val sectors = sectorFilter(q)
        return mapOf("sections" to layout.map { it as Map<*, *> }.map { sec ->
            sec.filterKeys { it != "items" } + ("data" to (sec["items"] as List<*>).map { it as Map<*, *> }.mapNotNull { ref ->
                val kind = ref["type"] as String
                val item = when (kind) {
                    "topicFolder" -> folder(num(ref["id"])!!)
                    "interview" -> get("interviews", num(ref["id"])!!)
                    else -> get(favoriteKinds[kind] ?: "wins", num(ref["id"])!!)
                }
                if (sectors.isNotEmpty() && !hasSector(item, sectors)) null
                else mapOf("type" to kind, (if (kind == "interview") "lastCxoInterview" else kind) to item)
            })
        })
    }

    private fun folder(id: Long): Obj = get("news-folders", id).also { f ->
        val news = list("news").filter { num(it["folderId"]) == id }
        f["news"] = news
        f["countRecentNews"] = news.count { it["isRecent"] == true }
    }

    private fun expert(r: Req, id: Long, what: String): Any {
        val e = get("experts", id)
        val booked = list("meetings").filter { num(it["expertId"]) == id }.map { (it["startingDateTime"] as String).take(19) }
        fun days(from: LocalDate, n: Int) = (0 until n).map { from.plusDays(it.toLong()) }.map { d ->
            mapOf("day" to "${d}T00:00:00.000+0000", "availabilities" to ((e["slots"] as? List<*>) ?: emptyList<Any>()).map { h ->
                val start = "${d}T$h:00"
                mapOf("startTime" to start, "status" to if (start in booked) "busy" else "free")
            })
        }
        return when (what) {
            "status" -> mapOf("status" to (e["status"] ?: "None"))
            "availabilities" -> mapOf("status" to days(LocalDate.parse(r.q["startingDate"]!!.take(10)), r.q["numberOfDays"]?.toInt() ?: 1))
            "meetings" -> {
                val b = r.body as Map<*, *>
                val start = (b["startingDateTime"] as String).take(19)
                val free = days(LocalDateTime.parse(start).toLocalDate(), 1).flatMap { it["availabilities"] as List<*> }
                    .any { (it as Map<*, *>)["startTime"] == start && it["status"] == "free" }
                if (!free) throw Fail(400, "Slot not available")
                list("meetings").add(mutableMapOf("expertId" to id, "startingDateTime" to start, "subject" to b["subject"], "description" to b["description"]))
                ok()
            }
            else -> throw Fail(404, "Not found")
        }
    }

    private fun favorites(r: Req, s0: String?, id: Long?): Any? {
        val folders = list("favorite-folders")
        val favs = list("favorites")
        fun view(f: Obj): Obj {
            val items = favs.filter { num(it["folderId"]) == num(f["id"]) }
            return (f + mapOf("favorites" to items, "total" to items.size)).toMutableMap()
        }
        fun fill(f: Obj, b: Map<*, *>): Obj {
            f["name"] = b["name"]; f["color"] = b["color"]; f["lastModified"] = now()
            (b["favoritesIds"] as? List<*>)?.forEach { fid -> favs.find { num(it["id"]) == num(fid) }?.set("folderId", f["id"]) }
            return view(f)
        }
        return when {
            s0 == "favorites" && r.method == "POST" -> {
                val b = r.body as Map<*, *>
                val type = b["type"] as String
                val data = get(favoriteKinds[type] ?: throw Fail(400, "Unknown type"), num(b["itemId"])!!)
                val folderId = num(b["folderId"])!!.takeIf { f -> folders.any { num(it["id"]) == f } } ?: throw Fail(404, "Not found")
                mutableMapOf<String, Any?>("id" to ++nextId, "itemId" to num(b["itemId"]), "folderId" to folderId, "type" to type,
                    "created" to now(), "modified" to now(), "data" to data).also { favs.add(it) }
            }
            s0 == "favorites" && r.method == "DELETE" -> ok().also { if (!favs.removeIf { num(it["id"]) == id }) throw Fail(404, "Not found") }
            r.method == "POST" -> fill(mutableMapOf<String, Any?>("id" to ++nextId, "isDeletable" to true).also { folders.add(it) }, r.body as Map<*, *>)
            id == null -> folders.map { view(it) }
            r.method == "PATCH" -> fill(get("favorite-folders", id), r.body as Map<*, *>)
            r.method == "DELETE" -> {
                if (get("favorite-folders", id)["isDeletable"] != true) throw Fail(405, "Not deletable")
                folders.removeIf { num(it["id"]) == id }
                favs.removeIf { num(it["folderId"]) == id }
                ok()
            }
            else -> view(get("favorite-folders", id))
        }
    }

    private fun wins(r: Req, sub: String?): Any? {
        val wins = list("wins")
        fun byUuid(u: String?) = wins.find { it["uuid"] == u } ?: throw Fail(404, "Not found")
        return when {
            // Guests have no access to the client registry, which the submit entry probes.
            sub == "customers" && r.who == "guest" -> throw Fail(405, "Not allowed")
            sub == "customers" -> list("customers").filter { (it["name"] as String).contains(r.q["searchString"] ?: "", true) }
            sub == "opportunities" && r.path.size == 3 -> list("opportunities").find { it["thorId"] == r.path[2] } ?: throw Fail(404, "Not found")
            sub == "opportunities" -> list("opportunities").filter { it["accountId"] == r.q["customerId"] }
            r.method == "POST" -> ok().also {
                wins.add(obj(r.body).also { it.putAll(mapOf("id" to ++nextId, "uuid" to UUID.randomUUID().toString(), "isMine" to true)) })
            }
            sub == null -> wins.filter { r.q["mineOnly"] != "true" || it["isMine"] == true }
            r.method == "PATCH" -> ok().also { byUuid(sub).putAll(obj(r.body) - listOf("id", "uuid", "isMine")) }
            r.method == "DELETE" -> ok().also { wins.remove(byUuid(sub)) }
            else -> byUuid(sub)
        }
    }

    private val itemKeys = setOf("description", "sectors", "clientName", "photo", "url", "firstname", "lastname", "languages", "country", "city", "industry")

    /** Items of each kind are searched, as ItemResult entries typed with the app's ResultType words. */
    private fun search(r: Req): Any {
        val what = r.path.getOrNull(1)
        val q = r.q["q"] ?: ""
        return when (what) {
            "samples" -> objects["search-samples"]!!
            "recents" -> recents.reversed()
            "cities" -> list("cities").filter { (it["name"] as String).contains(q, true) }
            "autocomplete" -> (list("offers") + list("experts") + list("news")).filter { text(it).contains(q, true) }
                .map { mapOf("suggestion" to (it["title"] ?: "${it["firstname"]} ${it["lastname"]}"), "type" to (it["type"] ?: if (it.containsKey("firstname")) "expert" else "news")) }
                .take(r.q["limit"]?.toInt() ?: 5)
            "experts" -> {
                val b = r.body as Map<*, *>
                val langs = b["languages"] as? List<*>
                val grades = b["neededGrades"] as? List<*>
                val found = list("experts").filter { e ->
                    (e["offerGroupIds"] as? List<*>)?.any { num(it) == num(b["offerGroupId"]) } == true &&
                        (b["offerId"] == null || (e["offerIds"] as? List<*>)?.any { num(it) == num(b["offerId"]) } == true) &&
                        (b["placeId"] == null || e["placeId"] == b["placeId"]) &&
                        (langs.isNullOrEmpty() || (e["languages"] as? List<*>)?.any { it in langs } == true) &&
                        (grades.isNullOrEmpty() || e["grade"] in grades)
                }
                mapOf("perfectMatch" to found.firstOrNull(), "otherMatches" to found.drop(1),
                    "availableLanguages" to found.flatMap { (it["languages"] as? List<*>) ?: emptyList<Any>() }.distinct(),
                    "availableGrades" to found.mapNotNull { it["grade"] }.distinct())
            }
            null -> {
                recents.remove(q); recents.add(q)
                val hits = listOf("experts", "offers", "news", "external-news", "interviews", "cards-groups", "industries", "path-forward").flatMap { kind ->
                    filter(list(kind), r.q).map { it to (it["type"] as? String ?: mapOf("experts" to "expert", "news" to "news", "external-news" to "externalNews",
                        "interviews" to "interview", "cards-groups" to "bestCase", "industries" to "industry", "path-forward" to "landeVio").getValue(kind)) }
                }.filter { (_, t) -> r.q["type"].let { it.isNullOrEmpty() || it == "all" || it == t } }
                fun count(vararg t: String) = hits.count { it.second in t }
                mapOf(
                    "results" to hits.map { (o, t) -> o.filter { (k, v) -> k in itemKeys && (k != "url" && k != "industry" || v is String == (k == "industry")) } + mapOf("type" to t, "nodeId" to o["id"], "title" to (o["title"] ?: o["name"] ?: "${o["firstname"]} ${o["lastname"]}")) },
                    "expertsCount" to count("expert"), "offersCount" to count("group-offer", "offer", "nso", "sub-nso", "transverse-offer", "sub-transverse-offer"),
                    "interviewsCount" to count("interview"), "useCasesCount" to count("bestCase"), "newsCount" to count("news"),
                    "externalNewsCount" to count("externalNews"), "queryTerms" to q.split(' ').filter { it.isNotBlank() }, "contentType" to r.q["type"]
                )
            }
            else -> throw Fail(404, "Not found")
        }
    }

    // --- helpers -----------------------------------------------------------------------------

    private fun obj(v: Any?): Obj = (v as Map<*, *>).entries.associateTo(LinkedHashMap()) { it.key as String to it.value }

    private fun list(kind: String) = kinds.getOrPut(kind) { ArrayList() }

    @Suppress("UNCHECKED_CAST")
    private fun profile() = objects["profile"] as Obj

    private fun get(kind: String, id: Long) = list(kind).find { num(it["id"]) == id } ?: throw Fail(404, "Not found")

    private fun ok() = mapOf("message" to "OK")

    private fun now() = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + ".000+0000"

    private fun num(v: Any?): Long? = (v as? Number)?.toLong() ?: (v as? String)?.toLongOrNull()

    private fun text(o: Map<*, *>) = o.values.joinToString(" ") { if (it is List<*>) it.filterIsInstance<String>().joinToString(" ") else (it as? String ?: "") }

    private fun sectorFilter(q: Map<String, String>) = q.filterKeys { it.startsWith("filters[sectors]") }.values.mapNotNull { it.toLongOrNull() }.toSet()

    private fun hasSector(o: Map<*, *>, ids: Set<Long>) = (o["sectors"] as? List<*>)?.any { num((it as Map<*, *>)["id"]) in ids } ?: true

    /** Sector filters (any-of, items without sectors pass) and the q text query. */
    private fun filter(items: List<Obj>, q: Map<String, String>): List<Obj> {
        val sectors = sectorFilter(q)
        return items.filter { (sectors.isEmpty() || hasSector(it, sectors)) && (q["q"].isNullOrBlank() || text(it).contains(q["q"]!!, true)) }
    }

    private fun page(items: List<Obj>, q: Map<String, String>) = items.drop(q["offset"]?.toInt() ?: 0).take(q["limit"]?.toInt() ?: 25)

    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun params(raw: String?) = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=', "")) }

    /** Whole numbers leave as integers and "/files/..." paths as URLs of this server. */
    private fun out(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associate { it.key to out(it.value) }
        is List<*> -> v.map { out(it) }
        is Double -> if (v == Math.floor(v)) v.toLong() else v
        is String -> if (v.startsWith("/files/")) baseUrl + v else v
        else -> v
    }

    private fun send(ex: HttpExchange, code: Int, body: Any?) {
        write(ex, code, json.toJson(out(body)).toByteArray())
    }

    private fun write(ex: HttpExchange, code: Int, bytes: ByteArray, type: String = "application/json; charset=utf-8") {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A 1x1 PNG, a silent WAV, or a small text document, after the file name's extension. */
    private fun file(ex: HttpExchange, name: String) {
        val bytes = when (name.substringAfterLast('.')) {
            "png" -> ByteArrayOutputStream().also { ImageIO.write(BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            "wav", "mp3" -> ByteArray(44 + 800).also { b ->
                val h = "RIFF\u0000\u0000\u0000\u0000WAVEfmt ".toByteArray() + byteArrayOf(16, 0, 0, 0, 1, 0, 1, 0, 0x40, 0x1f, 0, 0, 0x40, 0x1f, 0, 0, 1, 0, 8, 0) + "data".toByteArray()
                h.copyInto(b); b[4] = 0x44; b[5] = 3; b[40] = 0x20; b[41] = 3; b.fill(-128, 44)
            }
            else -> "Document $name\n".toByteArray()
        }
        write(ex, 200, bytes, URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream")
    }

    companion object {
        /** Starts a server on 127.0.0.1 (port 0 = any free one) with the data of stubs/backend/data (or -Dbackend.data). */
        @JvmStatic
        fun start(port: Int): Backend = Backend(File(System.getProperty("backend.data", "stubs/backend/data"))).also { it.listen(port) }
    }
}
