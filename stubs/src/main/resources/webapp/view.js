/* Stand-in for the platform's web UI (see README, "The stand-in web UI"): a view from its view definition, the record
 * editor with its fields, and saving a record (multipart: the record instance, attachments, association operations). */
var RECORDS = 'com.zaldetra.arsys.rx.application.record.datapage.RecordInstanceDataPageQuery';

function showView(main, name) {
    return rest('GET', 'rx/application/view/viewdefinition/' + encodeURIComponent(S.app + ':' + name)).then(r => {
        main.innerHTML = '<rx-runtime-view rx-view-definition-guid="' + esc(r.data.guid) + '"></rx-runtime-view>';
        S.editor = null;
        return render(main.firstChild, r.data.componentDefinitions || []);
    }, e => growl('error', e.text));
}

/* The components in order; a record editor first loads its record definition (and record, with ?id=). */
function render(parent, components, ed) {
    return components.reduce((done, c) => done.then(() => {
        var p = c.propertiesByName || {}, el = h('<' + c.type + ' rx-view-component-id="' + esc(c.guid) + '"></' + c.type + '>');
        parent.appendChild(el);
        if (c.type == 'rx-record-editor') return editor(el, c, p);
        if (c.type == 'rx-record-grid') return grid(el, c, p);
        if (c.type == 'rx-rich-text') return el.innerHTML = '<div class="rx-theme-main-border-color">' + (p.text || '') + '</div>';
        if (c.type == 'rx-action-button') return actionButton(el, c, p);
        if (ed && FIELDS[c.type]) return field(el, c, p, ed);
        return render(el, c.componentDefinitions || [], ed);
    }), Promise.resolve());
}

function editor(el, c, p) {
    var ed = S.editor = { id: S.id, fields: [], associations: [] };
    el.innerHTML = '<form name="rxRecordEditorForm" style="min-height:300px"></form>';
    return rest('GET', 'rx/application/record/recorddefinition/' + encodeURIComponent(p.recordDefinitionName)).then(r => {
        ed.rd = r.data;
        return render(el.firstChild, c.componentDefinitions || [], ed);
    }).then(() => ed.id && rest('GET', 'rx/application/record/recordinstance/' + encodeURIComponent(ed.rd.name) + '/' + ed.id)
        .then(r => ed.fields.forEach(f => f.set((r.data.fieldInstances[f.id] || {}).value))));
}

function edit(el, label, html) {
    el.innerHTML = '<div' + (el.localName == 'rx-association' ? ' class="rx-association"' : '') + '><div ng-switch-when="EDIT"><label>'
        + label + '</label>' + html + '</div></div>';
    el.classList.add('field');
    return el.firstChild.firstChild;
}
function timePicker() {
    return '<div class="d-timepicker"><input ng-model="hours" size="2"><input ng-model="minutes" size="2"><input readonly class="d-timepicker__input" value="AM" size="2"></div>';
}
function time(el) {
    var i = el.querySelectorAll('.d-timepicker input');
    i[2].onclick = () => i[2].value = i[2].value == 'AM' ? 'PM' : 'AM';
    return {
        get: () => { var hh = +i[0].value % 12 + (i[2].value == 'PM' ? 12 : 0); return /^\d+$/.test(i[0].value + i[1].value) ? ('0' + hh).slice(-2) + ':' + ('0' + i[1].value).slice(-2) + ':00' : null; },
        set: v => { var t = (v || '').split(':'); i[0].value = t[0] ? (t[0] % 12 || 12) : ''; i[1].value = t[1] || ''; i[2].value = t[0] >= 12 ? 'PM' : 'AM'; }
    };
}
function number(pattern, kind) {
    return (el, label) => {
        var input = edit(el, label, '<input type="text">').lastChild;
        return { get: () => !input.value || pattern.test(input.value) ? input.value : new Error(label + ': ' + input.value + ' is not a valid ' + kind + '.'), set: v => input.value = v == null ? '' : v };
    };
}
function options(el, label, names, multi) {
    if (multi) {
        var m = edit(el, label, '<am-multiselect><button type="button">Select</button><div class="rx-multiselect__drop" hidden><div><button type="button">Select all</button><button type="button">Select none</button></div><ul>'
            + names.map(n => '<li><a class="d-dropdown__link"><div><span class="d-checkbox d-checkbox_default"><span><input type="checkbox"><span class="d-checkbox__item">' + esc(n) + '</span></span></span></div></a></li>').join('') + '</ul></div></am-multiselect>').lastChild;
        var drop = m.lastChild, links = [...m.querySelectorAll('a')];
        var check = (a, on) => {
            a.className = on ? 'd-dropdown__link is-checked' : 'd-dropdown__link'; a.querySelector('input').checked = on;
            m.firstChild.textContent = links.filter(l => l.classList.contains('is-checked')).map(l => l.textContent).join(', ') || 'Select';
        };
        m.onclick = e => drop.contains(e.target) || (drop.hidden = false);
        links.forEach(a => a.onclick = e => { e.preventDefault(); check(a, !a.classList.contains('is-checked')); });
        drop.querySelectorAll('button').forEach((b, all) => b.onclick = () => links.forEach(a => check(a, !all)));
        document.addEventListener('click', e => m.contains(e.target) || (drop.hidden = true));
        return { get: () => links.filter(a => a.classList.contains('is-checked')).map(a => a.textContent).join(';') || null, set: v => links.forEach(a => check(a, (v || '').split(';').includes(a.textContent))) };
    }
    var box = edit(el, label, '<div class="ui-select-container"><span class="ui-select-match"></span><a class="btn-xs"></a><ul class="ui-select-choices" hidden>'
        + names.map(n => '<li><div><span>' + esc(n) + '</span></div></li>').join('') + '</ul></div>').lastChild;
    var value = null, list = box.lastChild, set = v => { value = v; box.firstChild.textContent = v == null ? '' : v; };
    box.onclick = e => { if (e.target.closest('li')) { set(e.target.closest('li').textContent); list.hidden = true; } else list.hidden = false; };
    box.children[1].onclick = e => { e.stopPropagation(); set(null); };
    document.addEventListener('click', e => box.contains(e.target) || (list.hidden = true));
    return { get: () => value, set: set };
}
/* Records of an association as {id, name}: its candidates (the associated definition's records) or, with the editor's
 * record id, the records it links; licensed data pages show the refusal, then the rows. */
function candidates(p, id) {
    var shown = p.displayFieldId || '8';
    return dataPage(id ? 'com.zaldetra.arsys.rx.application.association.datapage.AssociationInstanceDataPageQuery' : RECORDS, (id ? 'associationDefinition='
        + encodeURIComponent(p.associationDefinitionName) + '&associatedRecordInstanceId=' + encodeURIComponent(id) + '&nodeToQuery=' + (p.nodeSide || 'nodeB')
        : 'recorddefinition=' + encodeURIComponent(p.associatedRecordDefinitionName)) + '&propertySelection=379&propertySelection=' + shown + '&pageSize=-1&startIndex=0')
        .then(page => page.data.map(row => ({ id: row['379'], name: row[shown] })));
}
function association(el, label, p, ed) {
    var chosen = [], names = () => chosen.map(c => c.name);
    ed.associations.push(() => chosen.length ? [{ resourceType: 'com.zaldetra.arsys.rx.services.association.domain.AssociateOperation',
        associationDefinitionName: p.associationDefinitionName, nodeSide: p.nodeSide || 'nodeB', recordInstanceIds: chosen.map(c => c.id) }] : []);
    var all = [], div = edit(el, '<span class="d-textfield__item">' + label + '</span>', p.editingMode == 'dropdown'
        ? '<div class="ui-select-container"><span class="ui-select-match-text"><span></span></span><input type="text"><ul class="ui-select-choices" hidden></ul></div>'
        : '<ul class="rx-association-list"></ul><button type="button" rx-configuration="associateButtonConfiguration">Associate</button>');
    candidates(p).then(c => { all = c; if (list) list.innerHTML = c.map(r => '<li class="ui-select-choices-row"><a>' + esc(r.name) + '</a></li>').join(''); });
    var list = div.querySelector('.ui-select-choices');
    if (!list) {
        var shownList = div.querySelector('.rx-association-list'), show = () => shownList.innerHTML = names().map(n => '<li>' + esc(n) + ' <i class="d-icon-left-cross"></i></li>').join('');
        shownList.onclick = e => { var i = [...shownList.children].indexOf(e.target.parentNode); if (e.target.localName == 'i') { chosen.splice(i, 1); show(); } };
        div.lastChild.onclick = () => {
            confirmDialog('Associate',  '', () => { chosen = chosen.concat(all.filter((r, i) => boxes[i].checked && !chosen.some(c => c.id == r.id))); show(); });
            var content = document.querySelector('.d-modal__content'), boxes = [];
            all.forEach(r => { var l = h('<label><input type="checkbox"> ' + esc(r.name) + '</label>'); boxes.push(l.firstChild); content.appendChild(l); });
        };
        if (ed.id) candidates(p, ed.id).then(linked => { chosen = linked; show(); });
        return { get: () => null };
    }
    var input = list.previousSibling, pick = r => { chosen = r ? [r] : []; div.querySelector('.ui-select-match-text span').textContent = r ? r.name : ''; list.hidden = true; input.value = ''; };
    el.onclick = e => { var li = e.target.closest('li'); if (li) pick(all[[...list.children].indexOf(li)]); else list.hidden = false; };
    input.oninput = () => [...list.children].forEach((li, i) => li.hidden = !all[i].name.toLowerCase().includes(input.value.toLowerCase()));
    input.onkeydown = e => {
        if (e.key == 'Escape') list.hidden = true;
        if (e.key == 'Enter') { e.preventDefault(); pick(all.find((r, i) => !list.children[i].hidden)); }
    };
    document.addEventListener('click', e => el.contains(e.target) || (list.hidden = true));
    if (ed.id) candidates(p, ed.id).then(linked => pick(linked[0]));
    return { get: () => null };
}

var FIELDS = {
    'rx-character-field': (el, label, p, ed, f) => f.namedListDefinition
        ? dataPage('com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDataPageQuery', 'namedlistdefinition=' + encodeURIComponent(f.namedListDefinition) + '&pageSize=-1&startIndex=0')
            .then(page => options(el, label, page.data.map(o => o.label || o.name || o.value), p.enableMultiSelection == 'true'))
        : (i => ({ get: () => i.value, set: v => i.value = v == null ? '' : v }))(edit(el, label, '<input type="text">').lastChild),
    'rx-textarea-field': (el, label) => (i => ({ get: () => i.value, set: v => i.value = v == null ? '' : v }))(edit(el, label, '<textarea></textarea>').lastChild),
    'rx-integer-field': number(/^-?\d+$/, 'integer'),
    'rx-decimal-field': number(/^-?\d+(\.\d+)?$/, 'decimal'),
    'rx-floating-field': number(/^-?\d+(\.\d+)?(e-?\d+)?$/i, 'floating point number'),
    'rx-date-field': number(/^\d{4}-\d{2}-\d{2}$/, 'date (yyyy-mm-dd)'),
    'rx-time-field': (el, label) => (edit(el, label, timePicker()), time(el)),
    'rx-date-time-field': (el, label) => {
        var d = edit(el, label, '<div><span class="date-field"></span><input></div>' + timePicker()).children[1].lastChild, t = time(el);
        return { get: () => d.value && t.get() ? d.value + 'T' + t.get() : null, set: v => { d.value = (v || '').slice(0, 10); t.set((v || '').slice(11, 19)); } };
    },
    'rx-selection-field': (el, label, p, ed, f) => {
        var ids = Object.keys(f.optionNamesById || {}), o = options(el, label, ids.map(id => f.optionNamesById[id]));
        return { get: () => o.get() == null ? null : +ids.find(id => f.optionNamesById[id] == o.get()), set: v => o.set(v == null ? null : f.optionNamesById[v]) };
    },
    'rx-boolean-field': (el, label) => (i => ({ get: () => i.checked, set: v => i.checked = v === true || v == 'true' }))(edit(el, label, '<input type="checkbox">').lastChild),
    'rx-attachment-field': (el, label) => {
        el.innerHTML = '<div class="rx-attachment-field"></div>';
        var d = edit(el.firstChild, label, '<input type="file" class="rx-attachment-input" style="position:absolute;left:-9999px"><span class="rx-attachment-label"></span><i class="d-icon-cross_circle"></i>');
        var file = null, input = d.children[1], name = d.children[2];
        input.onchange = () => { file = input.files[0]; name.textContent = file ? file.name : ''; };
        d.lastChild.onclick = () => { file = null; input.value = ''; name.textContent = ''; };
        return { get: () => file, set: v => name.textContent = v ? 'attachment' : '' };
    },
    'rx-association': (el, label, p, ed) => association(el, label, p, ed)
};

function field(el, c, p, ed) {
    var f = (ed.rd.fieldDefinitions || []).find(d => d.id == p.fieldId) || {};
    return Promise.resolve(FIELDS[c.type](el, esc(p.label || f.name || ''), p, ed, f)).then(access => {
        if (access.set) ed.fields.push(Object.assign(access, { id: f.id }));
    });
}

/* An action button runs its rx-action children: save (the view's record editor), delete (the grid's selected rows),
 * openView (viewDefinitionName). */
function actionButton(el, c, p) {
    el.innerHTML = '<button type="button">' + esc(p.label) + '</button>';
    var actions = (c.componentDefinitions || []).filter(a => a.type == 'rx-action').map(a => a.propertiesByName || {});
    el.firstChild.onclick = () => actions.forEach(a => a.name == 'save' ? save(S.editor)
        : a.name == 'delete' ? el.closest('rx-record-grid').deleteSelected()
        : a.name == 'openView' && (location.hash = '#/' + S.app + '/view/' + encodeURIComponent(a.viewDefinitionName)));
}

function save(ed) {
    var instance = { recordDefinitionName: ed.rd.name, fieldInstances: {} }, form = new FormData(), errors = [];
    ed.fields.forEach(f => {
        var v = f.get();
        if (v instanceof Error) errors.push(v.message);
        else if (v instanceof File) form.append(String(f.id), v, v.name);
        else if (v != null && v !== '') instance.fieldInstances[f.id] = { id: f.id, value: v };
    });
    if (errors.length) return errors.forEach(e => growl('error', e));
    var json = o => new Blob([JSON.stringify(o)], { type: 'application/json' });
    form.append('recordInstance', json(instance));
    var operations = [].concat(...ed.associations.map(a => a()));
    if (operations.length) form.append('associationOperations', json(operations));
    rest(ed.id ? 'PUT' : 'POST', 'rx/application/record/recordinstance' + (ed.id ? '/' + encodeURIComponent(ed.rd.name) + '/' + ed.id : ''), form)
        .then(r => {
            if (!ed.id) history.replaceState(null, '', location.hash + '?id=' + (ed.id = decodeURIComponent(r.location.replace(/.*\//, ''))));
            growl('success', 'Record saved.');
        }, e => growl('error', e.text));
}
