/*
 * Serves Elasticsearch REST calls from es_stub_doc rows, where each row holds one index, document
 * id and JSON source. Search and delete by query use find, which loads the whole index ordered by
 * doc_id and filters it in memory.
 */
package com.lorlalio.foundation.elasticsearch.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the Elasticsearch server (not part of this program) that the RestHighLevelClient
 * talks to (spring.elasticsearch.uris and path-prefix point at this service): the REST calls the
 * code makes - put mapping, bulk index, search, delete by query - on documents kept in the table
 * es_stub_doc. Queries: bool (must, should), term, terms, wildcard, match, match_phrase,
 * multi_match (value contains the text), range; sort by fields, from and size; aggregations terms
 * (buckets by doc count, size 10 unless given) and sum, nested.
 */
@RestController
public class ElasticsearchStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @RequestMapping(value = "/{index}/_mapping/{type}", method = RequestMethod.PUT)
    public Map<String, Object> putMapping(@PathVariable String index) {
        // The mapping body is not read and nothing is stored, whereas Elasticsearch keeps the
        // mapping.
        return JSON.parseObject("{\"acknowledged\":true}");
    }

    @RequestMapping(value = "/_bulk", method = RequestMethod.POST)
    public JSONObject bulk(@RequestBody String body) {
        String[] lines = body.split("\n");
        JSONArray items = new JSONArray();
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().isEmpty()) {
                continue;
            }
            JSONObject action = JSON.parseObject(lines[i]);
            String op = action.keySet().iterator().next();
            JSONObject meta = action.getJSONObject(op);
            String index = meta.getString("_index");
            // a document indexed without an id gets one of its own, as the server gives it
            String id = meta.containsKey("_id") ? meta.getString("_id") : UUID.randomUUID().toString().replace("-", "");
            // Every action is taken to carry a source line, which Elasticsearch sends for index,
            // create and update but not for delete. An existing id is overwritten, yet the item
            // still says created at version 1, where Elasticsearch says updated and raises the
            // version.
            jdbcTemplate.update("replace into es_stub_doc (index_name, doc_id, source) values (?, ?, ?)", index, id, lines[++i]);
            JSONObject item = new JSONObject(true);
            item.put("_index", index);
            item.put("_type", "_doc");
            item.put("_id", id);
            item.put("_version", 1);
            item.put("result", "created");
            item.put("_shards", JSON.parseObject("{\"total\":1,\"successful\":1,\"failed\":0}"));
            item.put("_seq_no", 0);
            item.put("_primary_term", 1);
            item.put("status", 201);
            JSONObject wrapped = new JSONObject();
            wrapped.put(op, item);
            items.add(wrapped);
        }
        JSONObject result = new JSONObject(true);
        result.put("took", 1);
        result.put("errors", false);
        result.put("items", items);
        return result;
    }

    @RequestMapping(value = "/{index}/_search", method = RequestMethod.POST)
    public JSONObject search(@PathVariable String index, @RequestBody String body) {
        JSONObject request = JSON.parseObject(body);
        List<Doc> docs = find(index, request.getJSONObject("query"));
        JSONArray sort = request.getJSONArray("sort");
        if (sort != null) {
            Comparator<Doc> order = null;
            for (Object s : sort) {
                JSONObject so = (JSONObject) s;
                String field = so.keySet().iterator().next();
                boolean desc = "desc".equals(so.getJSONObject(field).getString("order"));
                Comparator<Doc> c = Comparator.comparing(d -> d.source.get(field), ElasticsearchStubController::compare);
                // Reversing also moves documents that lack the field to the front for desc, while
                // Elasticsearch puts missing values last in either order by default.
                c = desc ? c.reversed() : c;
                order = order == null ? c : order.thenComparing(c);
            }
            docs.sort(order);
        }
        int from = request.getIntValue("from");
        int size = request.containsKey("size") ? request.getIntValue("size") : 10;
        JSONArray hits = new JSONArray();
        for (Doc doc : docs.subList(Math.min(from, docs.size()), Math.min(from + Math.max(size, 0), docs.size()))) {
            JSONObject hit = new JSONObject(true);
            hit.put("_index", index);
            hit.put("_type", "_doc");
            hit.put("_id", doc.id);
            hit.put("_score", 1.0);
            hit.put("_source", doc.source);
            hits.add(hit);
        }
        JSONObject hitsObject = new JSONObject(true);
        // The total is always exact with relation eq and every hit scores 1.0. Elasticsearch by
        // default stops counting at 10000 and then reports gte.
        hitsObject.put("total", JSON.parseObject("{\"value\":" + docs.size() + ",\"relation\":\"eq\"}"));
        hitsObject.put("max_score", 1.0);
        hitsObject.put("hits", hits);
        JSONObject result = new JSONObject(true);
        result.put("took", 1);
        result.put("timed_out", false);
        result.put("_shards", JSON.parseObject("{\"total\":1,\"successful\":1,\"skipped\":0,\"failed\":0}"));
        result.put("hits", hitsObject);
        JSONObject aggs = request.containsKey("aggregations") ? request.getJSONObject("aggregations") : request.getJSONObject("aggs");
        if (aggs != null) {
            result.put("aggregations", aggregate(aggs, docs));
        }
        return result;
    }

    /** The aggregations over the docs, under typed keys (sum#name, lterms#name, sterms#name) as the client asks. */
    private static JSONObject aggregate(JSONObject aggs, List<Doc> docs) {
        JSONObject out = new JSONObject(true);
        for (String name : aggs.keySet()) {
            JSONObject agg = aggs.getJSONObject(name);
            JSONObject sub = agg.containsKey("aggregations") ? agg.getJSONObject("aggregations") : agg.getJSONObject("aggs");
            if (agg.containsKey("sum")) {
                String field = agg.getJSONObject("sum").getString("field");
                BigDecimal sum = docs.stream().map(d -> d.source.get(field)).filter(Objects::nonNull)
                        .map(v -> new BigDecimal(v.toString())).reduce(BigDecimal.ZERO, BigDecimal::add);
                out.put("sum#" + name, Collections.singletonMap("value", sum.doubleValue()));
            } else if (agg.containsKey("terms")) {
                JSONObject terms = agg.getJSONObject("terms");
                String field = terms.getString("field");
                Map<Object, List<Doc>> groups = docs.stream().filter(d -> d.source.get(field) != null)
                        .collect(Collectors.groupingBy(d -> d.source.get(field), LinkedHashMap::new, Collectors.toList()));
                JSONArray buckets = new JSONArray();
                // Buckets with equal counts keep the order first met, by doc_id, where
                // Elasticsearch breaks such ties by key ascending. sum_other_doc_count stays 0
                // even when size cuts buckets off.
                groups.entrySet().stream().sorted((a, b) -> b.getValue().size() - a.getValue().size())
                        .limit(terms.containsKey("size") ? terms.getIntValue("size") : 10).forEach(group -> {
                            JSONObject bucket = new JSONObject(true);
                            bucket.put("key", group.getKey());
                            bucket.put("doc_count", group.getValue().size());
                            if (sub != null) {
                                bucket.putAll(aggregate(sub, group.getValue()));
                            }
                            buckets.add(bucket);
                        });
                JSONObject result = new JSONObject(true);
                result.put("doc_count_error_upper_bound", 0);
                result.put("sum_other_doc_count", 0);
                result.put("buckets", buckets);
                boolean numeric = groups.keySet().stream().allMatch(key -> key instanceof Number);
                out.put((numeric ? "lterms#" : "sterms#") + name, result);
            }
        }
        return out;
    }

    @RequestMapping(value = "/{index}/_delete_by_query", method = RequestMethod.POST)
    public JSONObject deleteByQuery(@PathVariable String index, @RequestBody String body) {
        List<Doc> docs = find(index, JSON.parseObject(body).getJSONObject("query"));
        for (Doc doc : docs) {
            jdbcTemplate.update("delete from es_stub_doc where index_name = ? and doc_id = ?", index, doc.id);
        }
        JSONObject result = JSON.parseObject("{\"took\":1,\"timed_out\":false,\"updated\":0,\"created\":0,\"batches\":1,"
                + "\"version_conflicts\":0,\"noops\":0,\"retries\":{\"bulk\":0,\"search\":0},\"throttled_millis\":0,"
                + "\"requests_per_second\":-1.0,\"throttled_until_millis\":0,\"failures\":[]}");
        result.put("total", docs.size());
        result.put("deleted", docs.size());
        return result;
    }

    private List<Doc> find(String index, JSONObject query) {
        return jdbcTemplate.query("select doc_id, source from es_stub_doc where index_name = ? order by doc_id", (rs, n) -> {
            Doc doc = new Doc();
            doc.id = rs.getString(1);
            doc.source = JSON.parseObject(rs.getString(2));
            return doc;
        }, index).stream().filter(d -> query == null || matches(query, d.source)).collect(Collectors.toCollection(ArrayList::new));
    }

    private static boolean matches(JSONObject query, JSONObject source) {
        String kind = query.keySet().iterator().next();
        JSONObject clause = query.getJSONObject(kind);
        switch (kind) {
            case "bool":
                return bool(clause, source);
            case "term":
            case "wildcard":
            case "match":
            case "match_phrase": {
                String field = clause.keySet().iterator().next();
                JSONObject spec = clause.getJSONObject(field);
                Object value = spec.containsKey("value") ? spec.get("value") : spec.containsKey("wildcard") ? spec.get("wildcard") : spec.get("query");
                String actual = text(source.get(field));
                if (actual == null || value == null) {
                    return false;
                }
                if ("term".equals(kind)) {
                    return actual.equals(text(value));
                }
                if ("wildcard".equals(kind)) {
                    String regex = Pattern.quote(value.toString()).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q");
                    return Pattern.compile(regex, Pattern.DOTALL).matcher(actual).matches();
                }
                // match and match_phrase test for a case-insensitive substring, not for analyzed
                // terms as Elasticsearch does.
                return actual.toLowerCase().contains(value.toString().toLowerCase());
            }
            case "terms": {
                String field = clause.keySet().stream().filter(k -> !"boost".equals(k)).findFirst().orElse(null);
                String actual = text(source.get(field));
                return actual != null && clause.getJSONArray(field).stream().anyMatch(v -> actual.equals(text(v)));
            }
            case "multi_match": {
                String text = clause.getString("query").toLowerCase();
                return clause.getJSONArray("fields").stream().map(f -> text(source.get(f.toString().split("\\^")[0])))
                        .anyMatch(v -> v != null && v.toLowerCase().contains(text));
            }
            case "range": {
                String field = clause.keySet().iterator().next();
                JSONObject r = clause.getJSONObject(field);
                Object actual = source.get(field);
                if (actual == null) {
                    return false;
                }
                int lo = r.get("from") == null ? 1 : compare(actual, r.get("from"));
                int up = r.get("to") == null ? -1 : compare(actual, r.get("to"));
                return (r.getBooleanValue("include_lower") ? lo >= 0 : lo > 0) && (r.getBooleanValue("include_upper") ? up <= 0 : up < 0);
            }
            default:
                throw new IllegalArgumentException("query not supported by the stand-in: " + kind);
        }
    }

    /** must: all; should: one at least, when there is no must. */
    private static boolean bool(JSONObject clause, JSONObject source) {
        List<JSONObject> must = clauses(clause, "must");
        List<JSONObject> should = clauses(clause, "should");
        // Only must and should are read, so filter and must_not clauses narrow nothing here.
        return must.stream().allMatch(q -> matches(q, source))
                && (should.isEmpty() || !must.isEmpty() || should.stream().anyMatch(q -> matches(q, source)));
    }

    private static List<JSONObject> clauses(JSONObject bool, String name) {
        JSONArray value = bool.getJSONArray(name);
        return value == null ? new ArrayList<>() : value.stream().map(v -> (JSONObject) v).collect(Collectors.toList());
    }

    private static String text(Object value) {
        return value == null ? null : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
    }

    /** Numbers by value, other values as text; a missing value sorts last. */
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? 1 : -1;
        }
        try {
            return new BigDecimal(text(a)).compareTo(new BigDecimal(text(b)));
        } catch (NumberFormatException e) {
            return text(a).compareTo(text(b));
        }
    }

    private static class Doc {
        private String id;
        private JSONObject source;
    }
}
