// Parser script of the stand-in news server, run by MainApplication.callJS. A chain starts at
// function_list + "a"; a step that needs a page asks for it (is_next_function), and the next step
// reads the answer from request.content. The last step returns the rows as a JSON string in data.
function ask(next, url) {
    return JSON.stringify({is_error: false, is_next_function: true, next_function: next, temp_data: "",
        request: {url: url, method: "GET", header: {}, stringparams: ""}, data: ""});
}

function done(rows) {
    return JSON.stringify({is_error: false, is_next_function: false, next_function: "", temp_data: "",
        request: {}, data: JSON.stringify(rows)});
}

function getListNewsa(json) {
    var o = JSON.parse(json);
    return ask("getListNewsb", o.url_source_api + "?page=" + o.page);
}

function getListNewsb(json) {
    var o = JSON.parse(json), items = JSON.parse(o.request.content), rows = [];
    for (var i = 0; i < items.length; i++) {
        var it = items[i];
        rows.push({news_id: it.id, title: it.headline, thumbnail: it.image, date: it.published,
            publisherName: it.source, url_share: it.link, topic_id: o.code_child});
    }
    return done(rows);
}

function getDetailNewsa(json) {
    return ask("getDetailNewsb", "http://news.example/article/" + JSON.parse(json).news_id + ".json");
}

function getDetailNewsb(json) {
    var blocks = JSON.parse(JSON.parse(json).request.content).blocks, body = [];
    for (var i = 0; i < blocks.length; i++) {
        body.push(blocks[i].img ? {type: "image", content: blocks[i].img} : {type: "text", content: blocks[i].p});
    }
    return done(body);
}

function getListVideoa(json) {
    var o = JSON.parse(json);
    return ask("getListVideob", "http://video.example/feed/" + o.code + ".json?page=" + o.page);
}

function getListVideob(json) {
    return done(JSON.parse(JSON.parse(json).request.content));
}
