/* Stand-in for the platform's web UI (see README, "The stand-in web UI"): the chatbot window, #/{app}/chatbot/window. A
 * message goes to the chat webhook of the application (rx/application/chat/event/web/{app}); the window shows the
 * answer, then the records that a search for the message finds (SearchDataPageQuery, a licensed data page), each with
 * its display id, description (field 8, else the text found), date-time fields and integer fields (its rating), as its
 * definition has them. A description opens the record, #/{app}/chatbot/record/{record definition}/{id}. */
function chatbot(app) {
    var m = location.hash.match(/\/chatbot\/record\/([^\/]+)\/(.+)/);
    if (m) return recordDetails(decodeURIComponent(m[1]), decodeURIComponent(m[2])).then(r => app.innerHTML = '<div class="chatbot-record"><h5>'
        + esc(r.instance.displayId || r.instance.id) + '</h5>' + fieldsHtml(r.fields.concat(r.attachments)) + '</div>', e => growl('error', e.text));
    app.innerHTML = '<div class="chatbot"><div class="chat-log"></div><textarea id="inputQuery" placeholder="Type a message"></textarea><div class="sendBtn"><button type="button">Send</button></div></div>';
    var log = app.querySelector('.chat-log'), input = app.querySelector('#inputQuery');
    var send = () => {
        var text = input.value.trim();
        if (!text) return;
        input.value = '';
        log.appendChild(h('<div class="chat-user"><p class="chatMessage">' + esc(text) + '</p></div>'));
        rest('POST', 'rx/application/chat/event/web/' + encodeURIComponent(S.app), { text: text }).then(r => r.data, e => e.text).then(answer => {
            var reply = log.appendChild(h('<div class="chat-bot"><p class="chatMessage">' + esc(answer) + '</p><div class="km-group"></div></div>'));
            return dataPage('com.zaldetra.arsys.rx.application.search.datapage.SearchDataPageQuery', 'searchText=' + encodeURIComponent(text) + '&pageSize=-1&startIndex=0')
                .then(page => Promise.all(page.data.map(foundItem))).then(items => reply.lastChild.innerHTML = items.join(''), e => growl('error', e.text));
        });
    };
    input.onkeydown = e => { if (e.key == 'Enter' && !e.shiftKey) { e.preventDefault(); send(); } };
    app.querySelector('.sendBtn button').onclick = send;
}

/* A record found, as a list item. */
function foundItem(row) {
    return recordDetails(row.recordDefinitionName, row.id).then(r => {
        var value = f => (r.instance.fieldInstances[f.id] || {}).value, fields = r.definition.fieldDefinitions;
        var link = '#/' + S.app + '/chatbot/record/' + encodeURIComponent(row.recordDefinitionName) + '/' + encodeURIComponent(row.id);
        return '<div class="km-group-list-item clearfix"><a class="km-group-list-item__title" href="' + link + '">' + esc(r.instance.displayId || row.id) + '</a> '
            + '<a class="km-group-list-item__description" href="' + link + '">' + esc(value({ id: 8 }) || Object.keys(row).filter(k => /^\d+$/.test(k)).map(k => row[k])[0]) + '</a>'
            + fields.filter(f => /DateTime/.test(f.resourceType)).map(f => ' <span class="km-group-list-item__date">' + esc(f.name + ': ' + when(value(f))) + '</span>').join('')
            + fields.filter(f => /Integer/.test(f.resourceType)).map(f => ' <span class="km-group-list-item__rating">' + esc(value(f)) + '</span>').join('') + '</div>';
    });
}

/* A time as "Mar 1, 2018 10:00:00 AM". */
function when(v) {
    if (v == null) return '';
    var d = new Date(v), two = n => ('0' + n).slice(-2);
    return isNaN(d) ? v : 'JanFebMarAprMayJunJulAugSepOctNovDec'.substr(d.getMonth() * 3, 3) + ' ' + d.getDate() + ', ' + d.getFullYear() + ' '
        + two(d.getHours() % 12 || 12) + ':' + two(d.getMinutes()) + ':' + two(d.getSeconds()) + ' ' + (d.getHours() < 12 ? 'AM' : 'PM');
}
