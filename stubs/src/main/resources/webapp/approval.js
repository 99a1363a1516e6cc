/* Stand-in for the platform's web UI (see README, "The stand-in web UI"): the approval application's console, the
 * custom element com-bmc-arsys-rx-approval-ap-approval-console, which a view draws from its component definition. It
 * lists the signatures of the signed-in user (or all, "All approvals") from SignatureDetailDataPageQuery, a tab per
 * status; an action sends ApprovalServerCommand for each selected signature; the last selected row's request is shown:
 * its record's fields, its approvers, questions, comments and attachments. */
var SIGNATURES = 'com.zaldetra.arsys.rx.approval.application.datapage.SignatureDetailDataPageQuery';
var ACTIONS = { Approve: 'Approve', Reject: 'Rejected', Hold: 'OnHold', Reassign: 'Reassign' };

/* A record with its definition, and its fields with a value as [name, value]: attachments apart. */
function recordDetails(rd, id) {
    var path = 'rx/application/record/record', name = encodeURIComponent(rd);
    return Promise.all([rest('GET', path + 'definition/' + name), rest('GET', path + 'instance/' + name + '/' + encodeURIComponent(id))]).then(([d, r]) => {
        var out = { definition: d.data, instance: r.data, fields: [], attachments: [] };
        d.data.fieldDefinitions.forEach(f => {
            var v = (r.data.fieldInstances[f.id] || {}).value;
            if (v != null && v !== '') (/Attachment/.test(f.resourceType) ? out.attachments : out.fields).push([f.name, f.optionNamesById ? f.optionNamesById[v] : v]);
        });
        return out;
    });
}
function fieldsHtml(fields) {
    return fields.map(f => '<div><span class="request-field">' + esc(f[0]) + '</span>: <span class="request-field-value">' + esc(f[1]) + '</span></div>').join('');
}
function requestTable(cls, title, rows) {
    return '<div class="' + cls + '"><h5>' + title + '</h5><div class="ui-grid-viewport"><div class="ui-grid-canvas">' + rows.map(r => '<div class="ui-grid-row"><div role="row">'
        + r.map(c => '<div class="ui-grid-cell"><div class="ui-grid-cell-contents">' + esc(c) + '</div></div>').join('') + '</div></div>').join('') + '</div></div></div>';
}

customElements.define('com-bmc-arsys-rx-approval-ap-approval-console', class extends HTMLElement {
    connectedCallback() { approvalConsole(this); }
});

function approvalConsole(el) {
    var rows = [], tab = 'Pending', all = false, search = '', selected = [], hidden = new Set(), current = null, latest;
    var cols = [['request', 'Request'], ['recordDefinitionName', 'Record Definition'], ['approver', 'Approver'], ['status', 'Status']];
    el.innerHTML = '<div class="approval-header">' + ['Pending', 'Approved', 'Rejected', 'On Hold'].map(t => '<button type="button" class="approval-header-btns" data-tab="' + t + '">' + t + ' <span></span></button>').join('')
        + '<div class="dd serverGroupDropdown"><a>My approvals</a><ul class="more-view-drop-down"><li><a>My approvals</a></li><li><a>All approvals</a></li></ul></div></div>'
        + '<rx-record-grid><rx-record-grid-toolbar><input ng-model="searchText" placeholder="Search"><a class="d-icon-left-circle_25_o" ng-click="refreshGridData(true)"></a>'
        + '<div data-model="visibleColumns"><a class="d-dropdown__trigger">Columns</a><ul class="d-dropdown__menu-options">'
        + cols.map(c => '<li class="d-dropdown__menu-options-item-option is-checked" data-id="' + c[0] + '">' + c[1] + '</li>').join('') + '</ul></div></rx-record-grid-toolbar>'
        + '<div class="ui-grid"><div class="ui-grid-pinned-container"><div class="ui-grid-header"><div class="ui-grid-selection-row-header-buttons"></div></div><div class="ui-grid-viewport"><div class="ui-grid-canvas"></div></div></div>'
        + '<div class="ui-grid-render-container-body"><div class="ui-grid-header"></div><div class="ui-grid-viewport"><div class="ui-grid-canvas"></div></div></div></div></rx-record-grid>'
        + '<div class="action-btns">' + Object.keys(ACTIONS).map(a => '<button type="button">' + a + '</button>').join('') + '</div>'
        + '<div class="right-panel"><div ng-if="requestDetailsVisible"></div><button type="button" ng-click="newComment()">Comment</button><button type="button" ng-click="newQuestion()">Question</button></div>'
        + '<div class="bottom-grid-contents"></div><div class="approval-dialog"></div>';
    var $ = s => el.querySelector(s), canvases = el.querySelectorAll('rx-record-grid .ui-grid-canvas'), dialogs = $('.approval-dialog');
    var shown = () => rows.filter(r => r.status == tab && (!search || cols.some(c => !hidden.has(c[0]) && String(r[c[0]]).toLowerCase().includes(search.toLowerCase()))));
    function draw() {
        var list = shown(), visible = cols.filter(c => !hidden.has(c[0]));
        selected = selected.filter(r => list.includes(r));
        el.querySelectorAll('.approval-header-btns').forEach(b => { b.classList.toggle('is-checked', b.dataset.tab == tab); b.lastChild.textContent = rows.filter(r => r.status == b.dataset.tab).length; });
        $('.ui-grid-render-container-body .ui-grid-header').innerHTML = visible.map(c => '<div class="ui-grid-header-cell"><div class="ui-grid-cell-contents"><span class="ui-grid-header-cell-label">' + c[1] + '</span></div></div>').join('');
        canvases[0].innerHTML = list.map((r, i) => '<div class="ui-grid-row ui-grid-pinned-row"><div class="ui-grid-cell"><div class="ui-grid-selection-row-header-buttons' + (selected.includes(r) ? ' ui-grid-row-selected' : '') + '" data-i="' + i + '"></div></div></div>').join('');
        canvases[1].innerHTML = list.map(r => '<div class="ui-grid-row">' + visible.map(c => '<div class="ui-grid-cell" id="' + esc(r.signatureInstanceID) + '-' + c[0] + '-cell"><div class="ui-grid-cell-contents">' + esc(r[c[0]]) + '</div></div>').join('') + '</div>').join('');
        $('.ui-grid-header .ui-grid-selection-row-header-buttons').className = 'ui-grid-selection-row-header-buttons' + (list.length && selected.length == list.length ? ' ui-grid-all-selected' : '');
    }
    function load() {
        return dataPage(SIGNATURES, (all ? '' : 'approver=' + encodeURIComponent(sessionStorage.user) + '&') + 'pageSize=-1&startIndex=0')
            .then(page => { rows = page.data; draw(); details(selected[selected.length - 1]); }, e => growl('error', e.text));
    }
    /* The request of a row: its record's fields, and from its signatures the approvers, questions and comments. */
    function details(row) {
        var panel = $('[ng-if=requestDetailsVisible]'), bottom = $('.bottom-grid-contents');
        var ticket = latest = {};
        if (!(current = row)) return panel.innerHTML = bottom.innerHTML = '';
        return Promise.all([dataPage(SIGNATURES, 'request=' + encodeURIComponent(row.request) + '&pageSize=-1&startIndex=0'),
            recordDetails(row.recordDefinitionName, row.request).catch(e => (growl('error', e.text), { fields: [], attachments: [] }))]).then(([page, record]) => {
            if (latest !== ticket) return; // a later call shows its own
            var notes = page.data[0] || row;
            panel.innerHTML = fieldsHtml(record.fields);
            bottom.innerHTML = requestTable('approvers-list', 'Approvers', page.data.map(s => [s.approver, s.status]))
                + requestTable('questions-list', 'Questions', notes.questions.map(q => [q.by, q.to, q.text, when(q.date)]))
                + requestTable('comments-list', 'Comments', notes.comments.map(c => [c.by, c.text, when(c.date)])) + requestTable('attachments-list', 'Attachments', record.attachments);
        }, e => growl('error', e.text));
    }
    function send(command, list, more) {
        return Promise.all(list.map(r => rest('POST', 'rx/application/command', Object.assign({ resourceType: 'com.zaldetra.arsys.rx.approval.application.command.ApprovalServerCommand',
            formName: 'AP:Signature', command: command, requestID: r.signatureInstanceID }, more)))).catch(e => growl('error', e.text));
    }
    /* A dialog of inputs (ng-model: label) and an OK button; OK hands ok() the values and a person picked, if any. */
    function dialog(inputs, button, ok) {
        dialogs.innerHTML = '<div class="modal-backdrop"></div><div class="d-modal">' + Object.keys(inputs).map(m => '<label>' + inputs[m] + '</label>'
            + (/questionto|newTag/.test(m) ? '<input ng-model="' + m + '"><div class="matches"></div>' : '<textarea ng-model="' + m + '"></textarea>')).join('')
            + '<button type="button" ng-click="' + button + '">OK</button><button type="button" ng-click="close($event)">Cancel</button></div>';
        var person = null, input = dialogs.querySelector('input'), value = m => dialogs.querySelector('[ng-model="' + m + '"]').value.trim();
        if (input) {
            input.onchange = () => input.value.trim() && rest('GET', 'rx/application/user/' + encodeURIComponent(input.value.trim())).then(r => input.nextSibling.innerHTML
                = '<ti-autocomplete-match><span>' + esc(r.data.loginName) + '</span></ti-autocomplete-match>', () => input.nextSibling.innerHTML = 'No match');
            input.nextSibling.onclick = e => { if (e.target.closest('ti-autocomplete-match')) { input.value = person = e.target.textContent; input.nextSibling.innerHTML = ''; } };
        }
        dialogs.querySelector('[ng-click="' + button + '"]').onclick = () => {
            if (input && !person) return growl('error', 'Pick a person.');
            var values = {};
            Object.keys(inputs).forEach(m => values[m] = value(m));
            dialogs.innerHTML = '';
            ok(values, person);
        };
        dialogs.querySelector('[ng-click="close($event)"]').onclick = () => dialogs.innerHTML = '';
    }
    function act(action) {
        var list = selected.slice(), done = () => { selected = []; return load(); };
        if (!list.length) return growl('error', 'Select a request first.');
        if (action == 'Reject') return dialog({ 'reject.rejectionReason': 'Rejection reason' }, 'yes()', v => send('Rejected', list, { comment: v['reject.rejectionReason'] }).then(done));
        if (action == 'Reassign') return dialog({ 'newTag.text': 'Reassign to' }, 'save()', (v, person) => send('Reassign', list, { assignToApprovers: person }).then(done));
        send(ACTIONS[action], list).then(done);
    }
    el.addEventListener('click', e => {
        var t = e.target, box = t.closest('.ui-grid-selection-row-header-buttons'), list = shown(), row = current;
        if (t.closest('.approval-header-btns')) { tab = t.closest('.approval-header-btns').dataset.tab; selected = []; draw(); details(null); }
        if (box) {
            var r = list[box.dataset.i];
            selected = r ? (selected.includes(r) ? selected.filter(s => s != r) : selected.concat(r)) : selected.length == list.length ? [] : list.slice();
            draw(); details(selected[selected.length - 1]);
        }
        if (t.matches('[ng-click="refreshGridData(true)"]')) load();
        if (t.matches('.d-dropdown__trigger')) t.classList.toggle('is-checked');
        if (t.matches('.d-dropdown__menu-options-item-option')) { t.classList.toggle('is-checked'); hidden.has(t.dataset.id) ? hidden.delete(t.dataset.id) : hidden.add(t.dataset.id); draw(); }
        if (t.closest('.serverGroupDropdown')) t.closest('.dd').classList.add('open');
        if (t.closest('.more-view-drop-down')) { all = t.textContent == 'All approvals'; $('.serverGroupDropdown > a').textContent = t.textContent; t.closest('.dd').classList.remove('open'); load(); }
        if (t.matches('.action-btns button')) act(t.textContent);
        if (t.matches('[ng-click="newComment()"], [ng-click="newQuestion()"]') && !row) growl('error', 'Select a request first.');
        else if (t.matches('[ng-click="newComment()"]')) dialog({ 'newComment.comment': 'Comment' }, 'save()', v => send('Comment', [row], { comment: v['newComment.comment'] }).then(() => details(row)));
        else if (t.matches('[ng-click="newQuestion()"]')) dialog({ 'newQuestion.questionto': 'Ask', 'newQuestion.question': 'Question' }, 'save()',
            (v, person) => send('Question', [row], { assignToApprovers: person, comment: v['newQuestion.question'] }).then(() => details(row)));
    });
    $('[ng-model=searchText]').onkeydown = e => { if (e.key == 'Enter') { search = e.target.value; draw(); } };
    load();
}
