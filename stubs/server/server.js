// Stand-in for the app's remote hosts, serving the data file named on the command line:
// REST of api.scores.example:9101 and api.livescore-app.example:9201, Socket.IO of
// socket.scores.example (POST /emit?ns=...&event=... relays a JSON body as a live event), the
// RSS feed of news.sportfeed.example and the search and profile pages of www.transfermarkt.it.
// In the data, "{today}", "{today-1}", "{today+7}" stand for dates of the day the server runs.
// Usage: node server.js DATA.json [--rtdb-out FILE]   (FILE gets the Realtime Database seed)
'use strict';
const fs = require('fs'), https = require('https'), path = require('path');
require('child_process').execFileSync('bash', [path.join(__dirname, 'certs.sh')], {stdio: ['ignore', 2, 2]});

const args = process.argv.slice(2);
const pad = (n) => String(n).padStart(2, '0');
const resolve = (text) => text.replace(/\{today([+-]\d+)?\}/g, (s, d) => {
  const t = new Date();
  t.setDate(t.getDate() + Number(d || 0));
  return `${t.getFullYear()}-${pad(t.getMonth() + 1)}-${pad(t.getDate())}`;
});
const data = JSON.parse(resolve(fs.readFileSync(args[0], 'utf8')));

// Realtime Database seed: data.rtdb, plus the tournament tiers and the season rounds
// (dailyLeague/<season>/<round>/<date>/<match>) made from the tournaments and matches.
function rtdbSeed() {
  const seed = {...data.rtdb, topTournment: {}, secondTournment: {}, dailyLeague: {}};
  for (const t of data.tournaments) {
    const id = Number(t.id.replace('sr:tournament:', ''));
    if (t.tier !== 'OTHER') seed[t.tier === 'TOP' ? 'topTournment' : 'secondTournment']['t' + id] = {id};
  }
  for (const m of data.matches.filter((x) => x.round)) {
    const t = data.tournaments.find((x) => x.id === m.tournament);
    const tournament = {id: t.id, name: t.name, category: t.categoryFast, season: t.season};
    const round = ((seed.dailyLeague[t.season.id] ||= {})[m.round] ||= {});
    (round[m.sportEvent.scheduled.slice(0, 10)] ||= {})[m.sportEvent.id] =
      {sportEvent: {...m.sportEvent, tournament, season: t.season}, sportEventStatus: m.sportEventStatus};
  }
  return seed;
}
const out = args.indexOf('--rtdb-out');
if (out >= 0) fs.writeFileSync(args[out + 1], JSON.stringify(rtdbSeed()));

const PNG = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPYYGCAFTEMLQkAsk5EAQ5PSDIAAAAASUVORK5CYII=', 'base64');
const esc = (s) => String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;');

// The day's list of one tier: each tournament with its matches scheduled on that date.
function day(date, tier) {
  return data.tournaments.filter((t) => t.tier === tier).map((t) => {
    const partite = {};
    for (const m of data.matches) {
      if (m.tournament === t.id && m.sportEvent.scheduled.startsWith(date)) {
        partite[m.sportEvent.id] = {sportEvent: m.sportEvent, sportEventStatus: m.sportEventStatus,
          red: m.red, yellow: m.yellow, yellowRed: m.yellowRed};
      }
    }
    return {...t, tier: undefined, numMatch: Object.keys(partite).length, partite};
  }).filter((t) => t.numMatch > 0);
}

const match = (digits) => data.matches.find((m) => m.sportEvent.id === 'sr:match:' + digits);
const player = (digits) => data.players.find((p) => p.player.id === 'sr:player:' + digits);

const rest = [
  ['GET', /^\/dailyFastV2\/(\w+)$/, (m) => ({result: day(resolve('{today}'), m[1])})],
  ['GET', /^\/old\/dailyFastV2\/([\d-]+)\/(\w+)$/, (m) => ({result: day(m[1], m[2])})],
  ['GET', /^\/match\/fast\/M(\d+)$/, (m, x = match(m[1])) => x &&
    {result: {sportEventStatus: x.sportEventStatus, events: (x.detail || {}).events, statistics: (x.detail || {}).statistics}}],
  ['GET', /^\/match\/M(\d+)$/, (m, x = match(m[1])) => x && {result: {...x.detail, sportEventStatus: x.sportEventStatus}}],
  ['GET', /^\/player\/(\d+)$/, (m, p = player(m[1])) => p && {result: {player: p.player, roles: p.roles}}],
  ['PUT', /^\/savePlayer\/(\d+)\/([^/]*)\/([^/]*)\/([^/]*)\/([^/]*)\/([^/]*)$/, (m) => {
    let p = player(m[1]);
    if (!p) data.players.push(p = {player: {id: 'sr:player:' + m[1]}, roles: []});
    ['valoreMercato', 'valoreMercatoAggiornatoAl', 'valorePiuAltoData', 'valorePiuAltoValore', 'scadenzaContratto']
      .forEach((k, i) => p.player[k] = decodeURIComponent(m[i + 2]));
    return {result: {player: p.player, roles: p.roles}};
  }],
];

function feed() {
  const items = data.news.map((n) => `<item><title>${esc(n.title)}</title><link>${esc(n.link)}</link>` +
    `<description><![CDATA[${n.description}]]></description><media:content url="${esc(n.image)}" medium="image"/>` +
    `<guid>${esc(n.link)}</guid></item>`);
  return '<?xml version="1.0" encoding="UTF-8"?>\n<rss version="2.0" xmlns:media="http://search.yahoo.com/mrss/">' +
    '<channel><title>Notizie</title><link>https://news.sportfeed.example/</link><description>Calcio</description>' +
    items.join('') + '</channel></rss>\n';
}

// Transfermarkt pages, one element per line where Utility reads them line by line.
function search(name) {
  const rows = data.players.filter((p) => p.transfermarkt && p.player.name.toLowerCase() === name.toLowerCase())
    .map((p) => `<tr><td><a id="${p.transfermarkt.id}" href="/profil/spieler/${p.transfermarkt.id}">` +
      `${esc(p.player.name)}</a></td><td class="rechts hauptlink">${p.transfermarkt.valore}</td></tr>`);
  return ['<html><body>', '<table class="items">', ...(rows.length ? rows : ['<tr><td>Nessun risultato</td></tr>']),
    '</table>', '</body></html>'].join('\n');
}

function profile(id) {
  const t = (data.players.find((p) => p.transfermarkt && p.transfermarkt.id === id) || {}).transfermarkt;
  if (!t) return null;
  const lines = ['<html><body>', '<div class="dataMarktwert">', '<span>Valore di mercato</span>',
    `<span class="waehrung">${t.valore}</span>`, '<div class="marktwertentwicklung">',
    '<span>Aggiornato al:</span>', '<span class="zeile">', '</span>', `<span>${t.aggiornatoAl}</span>`,
    '<span>Valore più alto:</span>', '<span class="zeile">', '</span>', '<div class="left">',
    `<br class="hide-for-small">${t.dataPiuAlto}`, `<span>${t.valorePiuAlto}</span>`, '</div>', '</div>', '</div>',
    `<span class="dataItem">Scadenza contratto:</span> <span class="dataValue">${t.scadenza}</span>`,
    '<div class="socialmedia-icons">'];
  for (const s of t.social) lines.push(`<a href="${s.url}" target="_blank"`, `title="${s.nome}">`, '</a>');
  lines.push('</div>', '<div class="dataErfolge hide-for-small">');
  for (const e of t.titoli) {
    lines.push(`<a href="/erfolge/spieler/${id}" title="${e.titolo}">`,
      `<span class="dataErfolgAnzahl">${e.numero}</span><img data-src="${e.immagine}" alt="">`, '</a>');
  }
  lines.push('</div>');
  while (lines.length < 60) lines.push('<div></div>');
  return lines.concat('</body></html>').join('\n');
}

function handle(req, res, body) {
  const url = new URL(req.url, 'https://' + req.headers.host);
  const send = (code, type, content) => res.writeHead(code, {'Content-Type': type}).end(content);
  const html = (content) => send(content == null ? 404 : 200, 'text/html; charset=UTF-8', content || '');
  if (url.pathname.endsWith('.png')) return send(200, 'image/png', PNG);
  switch (url.hostname) {
    case 'socket.scores.example': {
      const nsp = io.of(resolve(url.searchParams.get('ns')));
      nsp.emit(url.searchParams.get('event'), JSON.parse(resolve(body)));
      return send(200, 'text/plain', String(Object.keys(nsp.connected).length));
    }
    case 'news.sportfeed.example': {
      if (url.pathname === '/feed/') return send(200, 'application/rss+xml; charset=UTF-8', feed());
      const n = data.news.find((x) => new URL(x.link).pathname === url.pathname);
      return html(n && `<html><body><h1>${esc(n.title)}</h1><p>${n.description}</p></body></html>`);
    }
    case 'www.transfermarkt.it': {
      const id = url.pathname.match(/^\/[^/]+\/profil\/spieler\/(\w+)$/);
      return html(id ? profile(id[1]) : url.pathname === '/schnellsuche/ergebnis/schnellsuche' ?
        search(url.searchParams.get('query') || '') : null);
    }
  }
  for (const [method, re, fn] of rest) {
    const m = req.method === method && url.pathname.match(re);
    const result = m && fn(m);
    if (m) return send(result ? 200 : 404, 'application/json; charset=UTF-8', JSON.stringify(result || {}));
  }
  send(404, 'text/plain', '');
}

const tls = {pfx: fs.readFileSync(path.join(__dirname, '../../target/stub-tls/stub.p12')), passphrase: 'changeit'};
const ports = [443, 9101, 9201];
const servers = ports.map(() => https.createServer(tls, (req, res) => {
  let body = '';
  req.setEncoding('utf8').on('data', (c) => body += c).on('end', () => handle(req, res, body));
}));
const io = require('socket.io')(servers[0]);
io.of(/^\/(dailyWeb|events\/[a-z_]+)\/\d{4}-\d{2}-\d{2}$/);
let waiting = ports.length;
servers.forEach((s, i) => s.listen(ports[i], () => --waiting || console.log('listening')));
