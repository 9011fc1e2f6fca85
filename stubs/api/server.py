#!/usr/bin/env python3
"""Stand-in for the shop API server (plain Python 3, standard library only).

One endpoint, GET /api?r=<route>&..., answers each route from the JSON files in data/ (merged
into one dict), filtering, sorting and paging for real; GET /editor serves the editor's page.
Usage: python3 server.py [port]
"""
import glob
import json
import os
import sys
from html import escape
from datetime import date, datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = {}
for path in sorted(glob.glob(os.path.join(HERE, 'data', '*.json'))):
    with open(path, encoding='utf-8') as f:
        DATA.update(json.load(f))
for g in DATA['goods']:
    g['coupon_end'] = (date.today() + timedelta(days=g.pop('coupon_days'))).isoformat()

ROUTES = {}


def route(name):
    def register(handler):
        ROUTES[name] = handler
        return handler
    return register


def ok(data):
    return {'status': 0, 'msg': 'ok', 'data': data}


def page_of(items, params, default_size=20):
    """Items of the 1-based page `page` of `size` items each."""
    page = max(1, int(params.get('page', 1)))
    size = max(1, int(params.get('size', default_size)))
    return items[(page - 1) * size:page * size]


SORTS = {'0': None, '1': lambda g: -g['sales'], '2': lambda g: g['price']}


def find_goods(params):
    """The goods that match cid, keyword (in the title) and max_price, in the sort asked for."""
    goods = DATA['goods']
    if params.get('cid'):
        goods = [g for g in goods if str(g['cid']) == params['cid']]
    if params.get('keyword'):
        goods = [g for g in goods if params['keyword'] in g['title']]
    if params.get('max_price'):
        goods = [g for g in goods if g['price'] <= float(params['max_price'])]
    key = SORTS[params.get('sort', '0')]
    return sorted(goods, key=key) if key else list(goods)


@route('goods/list')
def goods_list(params):
    goods = find_goods(params)
    return ok({'total': len(goods), 'list': page_of(goods, params)})


@route('editor/page')
def editor_page_url(params):
    return ok({'url': 'http://%s/editor' % params['host']})


def editor_page():
    """The editor's page (GET /editor): data/editor.json's notes as a small HTML page."""
    editor = DATA['editor']
    notes = ''.join('<h3>%s</h3><p>%s</p>' % (escape(n['title']), escape(n['text'])) for n in editor['notes'])
    title = escape(editor['title'])
    return ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head>'
            '<body><h2>%s</h2>%s</body></html>' % (title, title, notes))


@route('home/categories')
def home_categories(params):
    return ok(DATA['categories'])


@route('home/pick')
def home_pick(params):
    """The picked goods, in the pick order, and what their coupons have saved buyers so far."""
    by_id = {g['id']: g for g in DATA['goods']}
    picks = [by_id[i] for i in DATA['home_pick_ids']]
    return ok({'list': picks, 'saving': int(sum(g['coupon_value'] * g['sales'] for g in picks))})


@route('home/modules')
def home_modules(params):
    return ok(DATA['home_modules'])


@route('search/hot')
def search_hot(params):
    return ok(DATA['search_hot'])


@route('search/category')
def search_category(params):
    return ok(DATA['search_categories'])


@route('search/suggest')
def search_suggest(params):
    """Up to 10 goods titles that hold the keyword."""
    return ok([{'name': g['title']} for g in DATA['goods'] if params['keyword'] in g['title']][:10])


@route('rank/category')
def rank_category(params):
    """The rank tabs: the categories in the order data/rank.json gives."""
    names = {c['cid']: c for c in DATA['categories']}
    return ok([names[cid] for cid in DATA['rank']['cids']])


@route('rank/list')
def rank_list(params):
    """A category's goods in rank order (data/rank.json's sort), paged."""
    goods = find_goods({'cid': params['cid'], 'sort': DATA['rank']['sort']})
    return ok({'total': len(goods), 'list': page_of(goods, params)})


@route('nine/index')
def nine_index(params):
    cheap = {g['cid'] for g in find_goods({'max_price': '9.9'})}
    return ok({'navigation': DATA['nine_navigation'],
               'categories': [c for c in DATA['categories'] if c['cid'] in cheap]})


USERS = {}
FAVORITES = {}


@route('user/login')
def user_login(params):
    """Stand-in sign-in: any non-empty name gets a user id, the same one each time."""
    name = params.get('name', '').strip()
    if not name:
        return {'status': 1, 'msg': '用户名不能为空'}
    return ok(USERS.setdefault(name, str(10001 + len(USERS))))


def favorites_of(params):
    """The user's favourites (from the data file at first) and the ids of those whose coupon is over."""
    ids = FAVORITES.setdefault(params['user_id'], list(DATA['favorite_goods']))
    goods = [g for g in DATA['goods'] if g['id'] in ids]
    invalid = [g['id'] for g in goods if g['coupon_end'] < date.today().isoformat()]
    return ok({'list': goods, 'invalid_ids': invalid})


@route('favorite/list')
def favorite_list(params):
    return favorites_of(params)


@route('favorite/delete')
def favorite_delete(params):
    ids = FAVORITES.setdefault(params['user_id'], list(DATA['favorite_goods']))
    for gid in params['ids'].split(','):
        if gid in ids:
            ids.remove(gid)
    return favorites_of(params)


@route('home/agg-class')
def agg_class(params):
    """The top categories of the catalogue, each with its banner, jump and sub-classes."""
    extra = {c['cid']: c for c in DATA['agg_class']}
    return ok([dict(extra[c['cid']], cid=c['cid'], name=c['name']) for c in DATA['categories']])


def ddq_today():
    """Today's rounds (Beijing time) with their round id and whether they have started; the running round."""
    now = datetime.now(timezone(timedelta(hours=8)))
    rounds = {now.strftime('%Y-%m-%d ') + r['time'] + ':00': dict(r, started=r['time'] <= now.strftime('%H:%M'))
              for r in DATA['ddq_rounds']}
    return rounds, max([k for k, r in rounds.items() if r['started']] or [''])


@route('ddq/rounds')
def ddq_rounds(params):
    rounds, current = ddq_today()
    return ok({'current_round': current, 'list': [{'round': k, 'round_show': r['time']} for k, r in rounds.items()]})


@route('ddq/goods')
def ddq_goods(params):
    rounds, current = ddq_today()
    r = rounds[params['round']]
    goods = [g for i in r['goods'] for g in DATA['goods'] if g['id'] == i]
    return ok({'is_started': int(r['started']), 'current_round': current, 'list': [
        {'id': g['id'], 'title': g['title'], 'url': g['url'], 'price': '%g' % g['price'],
         'coupon_value': '%g' % g['coupon_value'], 'sell_num': str(g['sales'] if r['started'] else 0)} for g in goods]})


@route('home/float')
def home_float(params):
    """The first float window offer running today, or null."""
    today = date.today().isoformat()
    return ok(next((f for f in DATA['home_floats'] if f['start'] <= today <= f['end']), None))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path == '/editor':
            self.reply(200, editor_page(), 'text/html; charset=utf-8')
            return
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        params['host'] = self.headers['Host']
        handler = ROUTES.get(params.get('r', ''))
        if url.path != '/api' or handler is None:
            self.reply(404, {'status': 404, 'msg': 'no such route'})
            return
        try:
            self.reply(200, handler(params))
        except (KeyError, ValueError) as e:
            self.reply(400, {'status': 400, 'msg': 'bad request: %s' % e})

    def reply(self, code, body, content_type='application/json; charset=utf-8'):
        data = body.encode('utf-8') if isinstance(body, str) else json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('shop API on http://127.0.0.1:%d/' % port, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
